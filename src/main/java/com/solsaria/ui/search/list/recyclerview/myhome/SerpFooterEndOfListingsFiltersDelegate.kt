/*
 * Shows the end-of-listings footer that offers filters, for SerpFooterEndOfListingsFiltersItem
 * entries. The callback given at construction is handed to the holder on every bind, and tapping
 * the row's button calls it through onFilterClick. The adapter passes its pressFilterListener
 * here, so the tap goes straight back to that owner.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.databinding.ItemSerpFootherEndOfListingsFiltersBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem

class SerpFooterEndOfListingsFiltersDelegate(
    private val pressFilterListener: (() -> Unit)
) : ListItemAdapterDelegate<SerpFooterEndOfListingsFiltersItem, SerpFooterEndOfListingsFiltersDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is SerpFooterEndOfListingsFiltersItem

    override fun onBindViewHolder(item: SerpFooterEndOfListingsFiltersItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, pressFilterListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    /**
     * True asks RecyclerView to recycle the holder anyway when transient state blocked recycling.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    class ViewHolder(private val binding: ItemSerpFootherEndOfListingsFiltersBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ViewHolder = ViewHolder(
                ItemSerpFootherEndOfListingsFiltersBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        }

        fun bind(
            item: SerpFooterEndOfListingsFiltersItem,
            pressFilterListener: (() -> Unit)
        ) = apply {
            // Setting the listener on each bind replaces any click handler left from earlier binds
            // of this recycled holder.
            binding.button.setOnClickListener { onFilterClick(pressFilterListener) }
        }

        private fun onFilterClick(
            listener: () -> Unit
        ) {
            listener.invoke()
        }
    }

}
