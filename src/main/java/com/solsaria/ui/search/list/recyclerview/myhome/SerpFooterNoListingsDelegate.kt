/*
 * Adapter delegate that picks SerpFooterNoListingsItem rows, inflates their layout and binds
 * nothing, since the item holds no data.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemSerpFootherNoListingsBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class SerpFooterNoListingsDelegate : ListItemAdapterDelegate<SerpFooterNoListingsItem, SerpFooterNoListingsDelegate.ViewHolder>() {
    /**
     * Matches on type alone; the list and position are not consulted.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is SerpFooterNoListingsItem
    }

    override fun onBindViewHolder(item: SerpFooterNoListingsItem, holder: ViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    /**
     * Returning true lets RecyclerView recycle this holder even after a transient-state failure.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    class ViewHolder(private val binding: ItemSerpFootherNoListingsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Returns the holder through apply so calls can chain.
         */
        fun bind(item: SerpFooterNoListingsItem): ViewHolder = apply {
            // do nothing
        }

        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                // Inflated with attachToParent false, because RecyclerView attaches the view
                // itself.
                val binding = ItemSerpFootherNoListingsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }
}
