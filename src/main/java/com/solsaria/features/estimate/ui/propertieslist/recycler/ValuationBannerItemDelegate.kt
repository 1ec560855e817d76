/*
 * Shows the single ValuationBannerItem row in a RecyclerView through an adapter delegate. The
 * delegate claims banner items by type, inflates the banner layout and binds the sell button to a
 * callback that takes no arguments. The banner carries no data, so binding only wires up the
 * click.
 */
package com.solsaria.features.estimate.ui.propertieslist.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.databinding.ItemEstimateSellBannerBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem

class ValuationBannerItemDelegate(
    private val itemClickListener: () -> Unit
) : ListItemAdapterDelegate<ValuationBannerItem, ValuationBannerItemDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean {
        return item is ValuationBannerItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(ItemEstimateSellBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Payloads are ignored. Each bind only reattaches the click listener.
     */
    override fun onBindViewHolder(item: ValuationBannerItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, itemClickListener)
    }

    /**
     * Accepts every holder type, so item matching rests on isForViewType.
     */
    override fun isForViewHolder(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    companion object

    class ViewHolder(
        private val binding: ItemEstimateSellBannerBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The item parameter is unused because the banner has no content to display. Returns the
         * holder itself.
         */
        fun bind(
            item: ValuationBannerItem,
            itemClickListener: () -> Unit
        ): ViewHolder {
            with(binding) {
                // The listener is replaced on each bind, so a recycled holder keeps one handler.
                sellButton.setOnClickListener { itemClickListener.invoke() }
            }

            return this@ViewHolder
        }
    }

}
