/*
 * Renders the valuation header row: the delegate claims AgentsValuationHeaderItem entries,
 * inflates their binding, and on bind wires the row's action button to the click callback passed
 * into the constructor.
 */
package com.solsaria.features.agentsperlocation.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.databinding.ItemAgentsValuationHeaderBinding
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class AgentsValuationHeaderDelegate(
    private val clickListener: () -> Unit
) : ListItemAdapterDelegate<AgentsValuationHeaderItem,
    AgentsValuationHeaderDelegate.ViewHolder>() {

    /**
     * Chosen by item type alone, so every valuation header item in the list uses this delegate.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) =
        item is AgentsValuationHeaderItem

    override fun onBindViewHolder(
        item: AgentsValuationHeaderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // The item carries no data, so binding only attaches the shared click callback.
        viewHolder.bind(item, clickListener)
    }

    /**
     * Accepts any holder without checking its type.
     */
    override fun isForViewHolder(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated against the parent for layout params, but the list attaches the view itself.
        return ViewHolder(
            ItemAgentsValuationHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }



    class ViewHolder(
        private val binding: ItemAgentsValuationHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: AgentsValuationHeaderItem,
            clickListener: () -> Unit
        ): ViewHolder {
            // Each bind sets a fresh listener, replacing whatever a recycled holder had before.
            binding.actionButton.setOnClickListener { clickListener() }
            return this
        }

    }
}
