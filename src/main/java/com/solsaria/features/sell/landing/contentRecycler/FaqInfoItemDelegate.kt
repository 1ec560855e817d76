/*
 * Renders FaqInfoItem rows and lets the user expand or collapse them by tapping. Bind shows or
 * hides title and subtitle by blankness, writes both texts of the pair, and sets the second text's
 * visibility and the chevron from item.isCollapsed. A tap calls onToggle, which flips the views
 * and the item's flag directly, without going through the adapter; because the flag lives on the
 * item, a later rebind of the same item redraws it in the state the user left it.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import app.errorlog.setVisible
import com.solsaria.R
import com.solsaria.databinding.ItemSellLandingFaqBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class FaqInfoItemDelegate : ListItemAdapterDelegate<FaqInfoItem, FaqInfoItemDelegate.ViewHolder>() {


    override fun isForViewType(item: ListItem, list: List<ListItem>, position: Int): Boolean = item is FaqInfoItem

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun onBindViewHolder(
        item: FaqInfoItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    companion object

    class ViewHolder(private val binding: ItemSellLandingFaqBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: FaqInfoItem) : ViewHolder {
            // Both branches set visibility, so a holder recycled from a row with a title is hidden
            // again for a blank one; the old text is left in place but not shown.
            if (item.title.isNotBlank()) {
                binding.title.text = item.title
                binding.title.setVisible(true)
            } else binding.title.setVisible(false)

            if (item.subtitle.isNotBlank()) {
                binding.subtitle.text = item.subtitle
                binding.subtitle.setVisible(true)
            } else binding.subtitle.setVisible(false)

            // The first text of the pair is always visible; the second is shown only when the item
            // is not collapsed.
            binding.secondaryText.text = item.faqItem.first
            binding.itemText.text = item.faqItem.second
            binding.itemText.setVisible(!item.isCollapsed)
            // Down chevron means collapsed, up means expanded; onToggle keeps the same pairing.
            binding.icon.setImageResource(if (item.isCollapsed) R.drawable.ic_chevron_down else R.drawable.ic_chevron_up)

            // The lambda captures this bind's item and holder, so a tap after recycling acts on
            // the row now shown.
            binding.layout.setOnClickListener { onToggle(item,this) }
            return this


        }


        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(ItemSellLandingFaqBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            /**
             * Works by reading the flag first; for example with isCollapsed true the second text
             * becomes visible, the chevron turns up and the flag is set to false, and a second tap
             * reverses all three.
             */
            private fun onToggle(
                item: FaqInfoItem,
                holder: ViewHolder
            ) {
                val collapsed = item.isCollapsed
                if (collapsed) {
                    holder.binding.itemText.setVisible(true)
                    holder.binding.icon.setImageResource(R.drawable.ic_chevron_up)
                    item.isCollapsed = false
                } else {
                    holder.binding.itemText.setVisible(false)
                    holder.binding.icon.setImageResource(R.drawable.ic_chevron_down)
                    item.isCollapsed = true
                }
            }
        }


    }
}
