/*
 * Renders the TopInfoItem row. The delegate claims any TopInfoItem, inflates the top info layout
 * and on every bind calls ViewHolder.bind, ignoring payloads. Bind shows title and logo only when
 * each is not blank, loading the logo through loadRawImage and hiding the view otherwise.
 */
package com.solsaria.features.sell.landing.contentRecycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import app.errorlog.setVisible
import com.solsaria.databinding.ItemSellLandingTopInfoBinding
import com.solsaria.utilities.coil.loadRawImage
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class TopInfoItemDelegate : ListItemAdapterDelegate<TopInfoItem, TopInfoItemDelegate.ViewHolder>() {


    override fun isForViewType(item: ListItem, list: List<ListItem>, position: Int): Boolean = item is TopInfoItem

    /**
     * Returning true asks RecyclerView to recycle this holder even when its views report transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun onBindViewHolder(
        item: TopInfoItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent)
    }

    companion object

    class ViewHolder(private val binding: ItemSellLandingTopInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TopInfoItem) : ViewHolder {
            // Both branches set visibility so a recycled holder does not keep a title shown for an
            // earlier row.
            if (item.title.isNotBlank()) {
                binding.title.text = item.title
                binding.title.setVisible(true)
            } else binding.title.setVisible(false)

            // A blank logo hides the view instead of clearing it, so an image loaded for an
            // earlier row stays in the hidden view until the next non-blank load; visibility is
            // set before the load so the loaded image is shown.
            if (item.logo.isNotBlank()) {
                binding.logo.setVisible(true)
                binding.logo.loadRawImage(item.logo)
            } else binding.logo.setVisible(false)
            return this


        }


        companion object {
            fun create(parent: ViewGroup): ViewHolder {
                return ViewHolder(ItemSellLandingTopInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }


    }
}
