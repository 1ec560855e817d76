/*
 * Renders the my-home header row: a badge with the unread count, plus a plural caption and a badge
 * tint picked by the item's HeaderType. The delegate accepts only MyHomeSerpHeaderItem, inflates a
 * fresh binding per holder and hands each bound item to ViewHolder.bind.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemMyhomeSerpHeaderBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.extensions.setBackgroundTint
import listitem.ListItem
import serpheader.HeaderType

class MyHomeSerpHeaderDelegate() : ListItemAdapterDelegate<MyHomeSerpHeaderItem, MyHomeSerpHeaderDelegate.ViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is MyHomeSerpHeaderItem

    override fun onBindViewHolder(item: MyHomeSerpHeaderItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder.create(parent)

    /**
     * Returning true asks RecyclerView to recycle this holder even when transient view state held
     * it back.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    class ViewHolder(private val binding: ItemMyhomeSerpHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

        companion object {

            fun create(parent: ViewGroup): ViewHolder = ViewHolder(
                ItemMyhomeSerpHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )

        }

        /**
         * Caps the badge text: 150 gives "99+", 7 gives "7".
         */
        private fun formatCount(count: Int): String =
            if (count > 99) "99+" else count.toString()

        fun bind(item: MyHomeSerpHeaderItem) = apply {
            binding.tvCount.text = formatCount(item.unreadCount)

            // Every branch shown sets both the caption and the badge tint, so rebinding a recycled
            // holder to another type replaces both.
            when (item.type) {
                HeaderType.DEFAULT -> {
                    // The plural form is picked from the uncapped unreadCount, so a count of 150
                    // selects its form by 150 even though the badge reads 99+.
                    binding.textSecond.text = itemView.context.resources.getQuantityString(R.plurals.home_grid_header_title_pattern_new, item.unreadCount)
                    binding.tvCount.setBackgroundTint(R.color.serp_header_pattern_new)
                }
                HeaderType.DROP -> {
                    binding.textSecond.text = itemView.context.resources.getQuantityString(R.plurals.home_grid_header_title_pattern_update_price_drop, item.unreadCount)
                    binding.tvCount.setBackgroundTint(R.color.serp_header_pattern_drop)
                }
                HeaderType.INCREASE -> {
                    binding.textSecond.text = itemView.context.resources.getQuantityString(R.plurals.home_grid_header_title_pattern_update_price_up, item.unreadCount)
                    binding.tvCount.setBackgroundTint(R.color.serp_header_pattern_increase)
                }
            }
        }
    }

}
