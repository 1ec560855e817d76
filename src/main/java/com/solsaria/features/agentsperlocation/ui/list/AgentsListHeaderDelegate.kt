/*
 * Renders AgentsHeaderItem rows in a delegated list: the delegate claims items of that type,
 * inflates the header binding for each new holder, and on bind fills the subtitle with a plural
 * string picked by the count, given the place text and the localized count.
 */
package com.solsaria.features.agentsperlocation.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemAgentsHeaderBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

class AgentsListHeaderDelegate(
    private val uiLocalizer: UiLocalizer,
    private val resourceManager: ResourceManager
) : ListItemAdapterDelegate<AgentsHeaderItem, AgentsListHeaderDelegate.ViewHolder>() {

    /**
     * Selection goes by item type alone, so every AgentsHeaderItem in the list uses this delegate.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int) =
        item is AgentsHeaderItem

    override fun onBindViewHolder(
        item: AgentsHeaderItem,
        viewHolder: ViewHolder,
        payloads: MutableList<Any>
    ) {
        // Payloads are ignored, so every bind redraws the whole subtitle.
        viewHolder.bind(item, resourceManager, uiLocalizer)
    }

    /**
     * Accepts any holder without checking its type.
     */
    override fun isForViewHolder(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // The view is inflated with the parent for layout params but not attached; the list adds
        // it itself.
        return ViewHolder(
            ItemAgentsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }


    class ViewHolder(
        private val binding: ItemAgentsHeaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: AgentsHeaderItem,
            resourceManager: ResourceManager,
            uiLocalizer: UiLocalizer
        ): ViewHolder {
            // The raw count picks the plural form, for example 1 against 5. The place text and the
            // formatted count follow as format arguments in that order.
            binding.subtitleText.text = resourceManager.getQuantityString(
                    R.plurals.agents_count_subtitle,
                    item.count,
                    item.placeText,
                    uiLocalizer.formatNumber(item.count)
                )
            return this
        }

    }
}
