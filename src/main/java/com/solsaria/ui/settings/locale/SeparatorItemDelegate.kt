/*
 * An adapter delegate that claims any SeparatorItem in the list. It shows the item by inflating
 * the separator layout into a view holder that binds no data.
 */
package com.solsaria.ui.settings.locale

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.LocalePickerListItemSeparatorBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class SeparatorItemDelegate : ListItemAdapterDelegate<SeparatorItem, SeparatorItemDelegate.ViewHolder>() {

    /**
     * Returns true for any holder, so holder matching adds no check here; isForViewType picks the
     * items.
     */
    override fun isForViewHolder(holder: RecyclerView.ViewHolder) = true

    override fun isForViewType(item: ListItem, items: List<ListItem> , position: Int) = item is SeparatorItem

    override fun onBindViewHolder(item: SeparatorItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup) = ViewHolder.create(parent)

    class ViewHolder(
            private val itemBinding: LocalePickerListItemSeparatorBinding
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                // Inflates with attachToParent set to false, because RecyclerView adds the row
                // view to the parent itself.
                val binding = LocalePickerListItemSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        // The separator has no fields to show, so nothing is set; the holder is returned for
        // chaining.
        fun bind(item: SeparatorItem): ViewHolder {
            return this
        }
    }
}
