/*
 * Binds DetailedAreaItem rows in a RecyclerView list. The adapter delegate claims those items,
 * creates a holder by inflating ItemAreasDetailedBinding, and on each bind copies the item's text
 * fields into the text views. Regional settings decide which comment is shown.
 */
package com.solsaria.ui.details.areas

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemAreasDetailedBinding
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

internal class DetailedAreaItemDelegate(
    private val regionalSettingsHolder: RegionalSettingsHolder,
) : ListItemAdapterDelegate<DetailedAreaItem, DetailedAreaItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int,
    ): Boolean =
        item is DetailedAreaItem

    /**
     * Payloads are ignored, so every update rebinds all fields.
     */
    override fun onBindViewHolder(
        item: DetailedAreaItem,
        viewHolder: ViewHolder,
        payloads: List<Any>,
    ) {
        viewHolder.bind(item, regionalSettingsHolder)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder.create(parent)

    /**
     * Returning true asks RecyclerView to recycle the holder even if its views still hold
     * transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean =
        true

    internal class ViewHolder(
        private val binding: ItemAreasDetailedBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Example: with settings language "de" and comments in "en" and "de", the "de" text is
         * shown. With only "en" and "fr", the "en" text is shown, and with no comments, an empty
         * string.
         */
        fun bind(
            item: DetailedAreaItem,
            regionalSettingsHolder: RegionalSettingsHolder,
        ): ViewHolder = with(binding) {
            fourthText.text = item.name
            lastText.text = item.allCount
            thirdText.text = item.info
            secondText.text = item.flooring
            // Prefer the comment in the user's language, otherwise the first one
            firstText.text = item.comment
                .find { it.language == regionalSettingsHolder.settings.language }
                ?.text
                ?: item.comment.firstOrNull()?.text
                ?: ""
            this@ViewHolder
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // attachToRoot is false because RecyclerView attaches the view itself, and parent
                // only supplies layout params.
                val binding = ItemAreasDetailedBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                return ViewHolder(binding)
            }
        }
    }
}
