/*
 * Renders divider rows in the picker list. isForViewType claims SeparatorItem rows,
 * onCreateViewHolder inflates the separator layout, and onBindViewHolder hands the item to the
 * holder. The layout takes no data from the item, so bind only returns the holder.
 */
package com.solsaria.ui.settings.currency

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.CurrencyPickerListItemSeparatorBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class SeparatorItemDelegate :
    ListItemAdapterDelegate<SeparatorItem, SeparatorItemDelegate.ViewHolder>() {

    override fun isForViewType(
        item: ListItem,
        items: MutableList<ListItem>,
        position: Int
    ): Boolean = item is SeparatorItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder.create(parent)

    override fun onBindViewHolder(
        item: SeparatorItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * Returning true lets RecyclerView reuse a holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        private val binding: CurrencyPickerListItemSeparatorBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ViewHolder {
                // Passing false for attachToRoot leaves adding the view to the parent to
                // RecyclerView.
                val binding = CurrencyPickerListItemSeparatorBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }

        fun bind(item: SeparatorItem): ViewHolder {

            return this
        }

    }

}
