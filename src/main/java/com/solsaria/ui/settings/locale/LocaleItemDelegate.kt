/*
 * Draws locale rows and reports taps: bind fills the name, code and flag views from a LocaleItem
 * and sets a click listener that passes the row's SelectedLocale to the listener given to the
 * delegate. A SelectedLocale.UseFromSystem row gets a fixed default title instead of its country.
 */
package com.solsaria.ui.settings.locale

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.R
import com.solsaria.databinding.LocalePiclerListItemLocaleBinding
import com.solsaria.features.localization.SelectedLocale
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

internal class LocaleItemDelegate(
    private val onClickListener: Function1<SelectedLocale, Unit>,
) : ListItemAdapterDelegate<LocaleItem, LocaleItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ): Boolean {
        return item is LocaleItem
    }

    /**
     * Payloads are ignored; each bind redraws the whole row and replaces its click listener.
     */
    override fun onBindViewHolder(
        item: LocaleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        viewHolder.bind(item, onClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        private val binding: LocalePiclerListItemLocaleBinding
    ) : RecyclerView.ViewHolder(binding.contentLayout) {

        fun bind(item: LocaleItem, onClickListener: Function1<SelectedLocale, Unit>): ViewHolder {
            // Set on every bind so a recycled holder reports the item it now shows, not the one it
            // held before.
            binding.contentLayout.setOnClickListener {
                onItemClick(onClickListener, item, it)
            }

            val selectedLocale = item.locale.selectedLocale

            // For the system-default row the name is a string resource and the code line joins
            // language and country, e.g. "English, United States"; other rows show the country as
            // name and the language below it.
            if (selectedLocale is SelectedLocale.UseFromSystem) {
                binding.nameView.text = binding.root.resources.getString(
                    R.string.locale_item_default_title
                )
                binding.codeView.text = "${item.locale.displayLanguage}, " + item.locale.displayCountry
            } else {
                binding.nameView.text = item.locale.displayCountry
                binding.codeView.text = item.locale.displayLanguage
            }
            binding.flagView.setImageResource(item.flagResId)

            return this
        }

        /**
         * The clicked view is unused; only selectedLocale is reported, so the system-default row
         * reports UseFromSystem itself.
         */
        private fun onItemClick(
            onClickListener: Function1<SelectedLocale, Unit>,
            item: LocaleItem,
            it: View,
        ) {
            onClickListener.invoke(item.locale.selectedLocale)
        }
        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView adds the view itself.
                val binding = LocalePiclerListItemLocaleBinding.inflate(
                    inflater,
                    parent,
                    false,
                )

                return ViewHolder(binding)
            }

        }
    }
}
