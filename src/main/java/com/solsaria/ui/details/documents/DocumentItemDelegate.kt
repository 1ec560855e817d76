/*
 * Binds DocumentItem entries to ItemDocumentBinding rows for a delegate-based adapter. The
 * delegate claims DocumentItem, inflates a ViewHolder per row and hands each item plus the shared
 * click callback to the holder, which fills an extension badge and the name.
 */
package com.solsaria.ui.details.documents

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemDocumentBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class DocumentItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    private val itemClickListener: (DocumentInfo) -> Unit,
) : ListItemAdapterDelegate<DocumentItem, DocumentItemDelegate.ViewHolder>() {

    /**
     * Any other item type is left to the other delegates of the same adapter.
     */
    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        return item is DocumentItem
    }

    override fun onBindViewHolder(
        item: DocumentItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so every change rebinds the whole row.
        viewHolder.bind(item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemDocumentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, uiLocalizer, regionalSettingsHolder)
    }

    class ViewHolder(
        private val binding: ItemDocumentBinding,
        private val uiLocalizer: UiLocalizer,
        private val regionalSettingsHolder: RegionalSettingsHolder,
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: DocumentItem, itemClickListener: (DocumentInfo) -> Unit): ViewHolder {

            // Only the thumbnail is clickable. The listener is set again on each bind, so a
            // recycled holder reports the document it now shows.
            binding.thumbnail.setOnClickListener {
                itemClickListener.invoke(item.document)
            }

            val displayName = item.document.displayName
            // Up to three characters of the file extension, upper-cased
            val extension = when {
                // The badge comes from displayName rather than fileName. For example,
                // "site.plan.docx" gives "DOC", "README" gives an empty badge and a trailing dot
                // also gives an empty one.
                displayName.contains(".") -> displayName.substringAfterLast(".").take(3).uppercase()
                else -> ""
            }
            binding.titleText.text = extension
            binding.subtitleText.text = displayName

            return this
        }
    }

    /**
     * Returning true tells RecyclerView to reuse the holder even when its views still hold
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    companion object
}
