/*
 * Adapter delegate that claims MediaItem entries, inflates a row for each and binds its document.
 * Virtual-tour documents show their URL in black with a link icon. All other documents show their
 * display name with the layout's original label color and image. Clicks on the row container pass
 * the bound document to the listener given to the constructor.
 */
package com.solsaria.features.projects.medias

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemMediaBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.ui.details.documents.DocumentInfo
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listing.attachments.AttachmentType

class MediaItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val itemClickListener: (DocumentInfo) -> Unit
) : ListItemAdapterDelegate<MediaItem, MediaItemDelegate.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder(
            ItemMediaBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            uiLocalizer,
            regionalSettingsHolder
        )

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is MediaItem

    override fun onBindViewHolder(item: MediaItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    /**
     * Returning true tells RecyclerView to reuse the holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true


    class ViewHolder(
        private val binding: ItemMediaBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder,
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Captured before any bind changes them, so a recycled holder that last showed a virtual
         * tour can be restored for an ordinary document.
         */
        private val defaultLabelColors = binding.label.textColors
        private val defaultImage = binding.image.drawable

        fun bind(item: MediaItem, itemClickListener: (DocumentInfo) -> Unit): ViewHolder {

            val resources = binding.root.context.resources

            // Обработка клика
            binding.container.setOnClickListener {
                itemClickListener(item.document)
            }

            val document = item.document

            // A VIRTUAL_TOUR document with URL "u" shows "u" in black with the link icon; any
            // other type falls through to the else branch.
            if (document.type == AttachmentType.VIRTUAL_TOUR) {
                binding.label.text = document.url

                binding.label.setTextColor(ResourcesCompat.getColor(resources, R.color.black, null))
                binding.image.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.mvd_ic_link,
                        null
                    )
                )
            } else {
                binding.label.text = document.displayName
                binding.label.setTextColor(defaultLabelColors)
                binding.image.setImageDrawable(defaultImage)
            }
            // Returns the holder itself so calls can be chained.
            return this
        }
    }

    companion object {
        const val ITEM_TYPE = 0b1000
    }
}
