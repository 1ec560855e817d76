/*
 * Renders SeparatorItem entries with an inflated separator layout; binding sets nothing, so the
 * view shows only what that layout itself defines.
 */
package com.solsaria.ui.details.tools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemAreasSeparatorBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class SeparatorItemDelegate : ListItemAdapterDelegate<SeparatorItem, SeparatorItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is SeparatorItem

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    override fun onBindViewHolder(item: SeparatorItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    /**
     * Returning true lets RecyclerView recycle the holder even when its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true


    class ViewHolder(private val binding: ItemAreasSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                val binding = ItemAreasSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding)
            }
        }

        /**
         * Returns the holder unchanged; the separator's id is never shown.
         */
        fun bind(item: SeparatorItem): ViewHolder {
            return this
        }
    }
}
