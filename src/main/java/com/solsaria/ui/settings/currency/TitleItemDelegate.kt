/*
 * Renders TitleItem rows: isForViewType claims any TitleItem, onCreateViewHolder inflates the
 * title layout through ViewHolder.create, and onBindViewHolder copies the item's title into it.
 */
package com.solsaria.ui.settings.currency

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.CurrencyPickerListItemTitleBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

internal class TitleItemDelegate : ListItemAdapterDelegate<TitleItem, TitleItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ): Boolean = item is TitleItem

    /**
     * Payloads are ignored, so every bind rewrites the whole title.
     */
    override fun onBindViewHolder(
        item: TitleItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    /**
     * Returning true lets RecyclerView recycle the holder even while its view still has transient
     * state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        private val binding: CurrencyPickerListItemTitleBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TitleItem): ViewHolder {
            binding.titleView.text = item.title

            return this
        }

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // attachToParent is false because RecyclerView attaches item views itself; parent
                // is still passed so the root gets layout params.
                val binding = CurrencyPickerListItemTitleBinding.inflate(
                    inflater,
                    parent,
                    false,
                )

                return ViewHolder(binding)
            }

        }

    }

}
