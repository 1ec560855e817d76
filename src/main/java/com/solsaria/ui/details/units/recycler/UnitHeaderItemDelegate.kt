/*
 * Renders a UnitHeaderItem row in a delegate-based RecyclerView adapter. The delegate claims any
 * UnitHeaderItem and inflates ItemDetailsUnitsHeaderBinding. bind picks the title from the
 * transaction type and shows the ownership and status texts only when the item carries them.
 */
package com.solsaria.ui.details.units.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemDetailsUnitsHeaderBinding
import com.solsaria.features.startpage.domain.TransactionType
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import app.errorlog.setVisible

class UnitHeaderItemDelegate : ListItemAdapterDelegate<UnitHeaderItem, UnitHeaderItemDelegate.ViewHolder>() {

    class ViewHolder(
        private val binding: ItemDetailsUnitsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: UnitHeaderItem): ViewHolder {
            // Sell gets the available-properties title; every other TransactionType gets the
            // general properties title.
            binding.rightText.text =
                if (item.transactionType == TransactionType.Sell) itemView.context.resources.getString(R.string.available_properties_title)
                else itemView.context.resources.getString(R.string.properties_title)

            // Visibility is set on every bind because a reused holder would otherwise keep the
            // previous header's state.
            binding.ownershipText.setVisible(item.ownership != null)
            binding.statusText.setVisible(item.statusText != null)

            // The ownership value is the format argument of the ownership_percent resource.
            binding.ownershipText.text = itemView.resources.getString(R.string.ownership_percent, item.ownership)
            // A null statusText clears the text, and the view is hidden above.
            binding.statusText.text = item.statusText

            return this
        }
    }

    /**
     * Returning true allows reuse of a view that failed to recycle because of transient state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is UnitHeaderItem

    /**
     * Payloads are ignored, so any change rebinds the whole header.
     */
    override fun onBindViewHolder(item: UnitHeaderItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    /**
     * The view is inflated without attaching it, since RecyclerView adds it.
     */
    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder = ViewHolder(ItemDetailsUnitsHeaderBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    ))

    companion object
}
