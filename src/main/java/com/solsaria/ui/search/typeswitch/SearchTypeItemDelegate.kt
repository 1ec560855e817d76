/*
 * Adapter delegate for SearchTypeItem rows. It inflates the row binding and shows the type's
 * label. It marks the selected row with an icon and reports taps through the callback its owner
 * passes in.
 */
package com.solsaria.ui.search.typeswitch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import listitem.ListItem

import com.solsaria.databinding.ItemProptypeSelectBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

import search.filters.SearchLocationType

class SearchTypeItemDelegate(
    private val itemClickListener: (SearchLocationType) -> Unit
) : ListItemAdapterDelegate<SearchTypeItem, SearchTypeItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        return item is SearchTypeItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemProptypeSelectBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun onBindViewHolder(
        item: SearchTypeItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(item, itemClickListener)
    }

    /**
     * Returning true lets RecyclerView reuse a holder even while it still has transient state,
     * such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    class ViewHolder(
        private val binding: ItemProptypeSelectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SearchTypeItem, itemClickListener: (SearchLocationType) -> Unit): ViewHolder {
            with(binding) {
                val context = root.context
                textView.text = context.resources.getString(item.searchType.stringResId)
                // INVISIBLE rather than GONE keeps the icon's space, so labels stay aligned
                // whether or not a row is selected.
                image.visibility = if (item.selected) View.VISIBLE else View.INVISIBLE
                // The listener is replaced on each bind, so a recycled holder reports the type of
                // the item it now shows.
                container.setOnClickListener {
                    itemClickListener(item.searchType)
                }
            }

            return this
        }
    }
}
