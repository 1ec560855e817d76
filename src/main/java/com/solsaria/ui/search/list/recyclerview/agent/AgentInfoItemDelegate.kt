/*
 * Builds the header row shown above agent search results in a delegate-based RecyclerView list: a
 * pluralized listing count, a label for the current sort order and, under debug conditions, the
 * search id. The delegate claims every AgentSerpInfoItem, creates holders through the companion
 * factory, and binds each item with the resource manager passed per bind. The localizer, debug
 * settings and sort callback are fixed when a holder is created. Tapping the sort label calls the
 * sortClickListener supplied to the delegate, which receives no data from the row.
 */
package com.solsaria.ui.search.list.recyclerview.agent

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.databinding.ItemAgentSerpInfoBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.entity.SerpSort
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import app.extensions.ThrowableUtils
import app.errorlog.setVisible

class AgentInfoItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val debug: DebugSettingsHolder,
    private val resourceManager: ResourceManager,
    private val sortClickListener: () -> Unit
) : ListItemAdapterDelegate<AgentSerpInfoItem, AgentInfoItemDelegate.ViewHolder>() {

    /**
     * Matching on type alone sends every AgentSerpInfoItem to this delegate, whatever its
     * position.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean = item is AgentSerpInfoItem

    /**
     * Payloads are ignored, so a partial update still runs the full bind.
     */
    override fun onBindViewHolder(item: AgentSerpInfoItem, viewHolder: ViewHolder, payloads: List<Any>) {
        viewHolder.bind(item, resourceManager)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder =
        ViewHolder.create(parent, debug, uiLocalizer, sortClickListener)

    /**
     * Returning true lets RecyclerView recycle a holder even when transient state would otherwise
     * block it.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    class ViewHolder(
        private val binding: ItemAgentSerpInfoBinding,
        private val debug: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer,
        private val sortClickListener: () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AgentSerpInfoItem, resourceManager: ResourceManager): ViewHolder {
            with(binding) {
                // The plural form is picked from the raw total, while the visible number comes
                // from formatNumber; a total of 1 selects the singular form.
                detailText.text = resourceManager.getQuantityString(
                    R.plurals.num_listings,
                    item.total,
                    uiLocalizer.formatNumber(item.total)
                )

                // The search id is only shown in debug builds with the matching debug setting on
                if (ThrowableUtils.isDebugBuild() && debug.serpShowIds) {
                    tvDebugSearchId.setVisible(true)
                    tvDebugSearchId.text = "id:${item.searchId}"
                } else {
                    // Hiding the id in this branch matters because holders are reused, and one
                    // that showed an id before would keep showing it.
                    tvDebugSearchId.setVisible(false)
                }

                // This when is used as a value with no else branch, so it must cover every
                // SerpSort subtype, and a new sort type needs its own label here.
                subtitleText.text = when (item.sortBy) {
                    is SerpSort.JustForYouSort -> resourceManager.getString(R.string.sort_order_just_for_you)
                    is SerpSort.DateSort -> resourceManager.getString(R.string.sort_order_newest_first)
                    is SerpSort.PriceAscSort -> resourceManager.getString(R.string.sort_order_price_low_to_high)
                    is SerpSort.PriceDescSort -> resourceManager.getString(R.string.sort_order_price_high_to_low)
                    is SerpSort.AreaLivingSort -> resourceManager.getString(R.string.sort_order_size)
                    is SerpSort.NumberOfRoomsSort -> resourceManager.getString(R.string.sort_order_num_rooms)
                    is SerpSort.PriceLastDropAmountSort -> resourceManager.getString(R.string.sort_order_price_decreased)
                    is SerpSort.PriceLastIncreaseAmountSort -> resourceManager.getString(R.string.sort_order_price_increased)
                }
                // The listener is set again on each bind and always calls the same callback.
                subtitleText.setOnClickListener { sortClickListener() }
            }
            return this
        }

        companion object {
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                sortClickListener: () -> Unit
            ): ViewHolder {
                // The parent is passed so layout params resolve, and attachToRoot is false because
                // RecyclerView attaches item views itself.
                val binding = ItemAgentSerpInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                return ViewHolder(binding, debug, uiLocalizer, sortClickListener)
            }
        }
    }
}
