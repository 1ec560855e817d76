/*
 * Renders the summary row at the top of the search results list. The delegate claims
 * SerpTopShortInfoItem entries and builds holders through ViewHolder.create, passing on the
 * localizer, debug holder and click callback it received. It binds each holder with its own
 * ResourceManager. Binding fills the title with a pluralized result count and routes button taps
 * to viewListListener.
 */
package com.solsaria.ui.search.list.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.errorlog.ViewUtils
import listitem.ListItem
import com.solsaria.R
import com.solsaria.databinding.ItemSerpTopShortInfoBinding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.SerpTopShortInfoItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

/**
 * Constructor dependencies are kept only to be handed on: resourceManager goes to bind, and the
 * rest go to each new holder.
 */
class SERPTopShortInfoItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val debug: DebugSettingsHolder,
    private val resourceManager: ResourceManager,
    private val viewListListener : () -> Unit
) : ListItemAdapterDelegate<SerpTopShortInfoItem, SERPTopShortInfoItemDelegate.ViewHolder>() {
    class ViewHolder(
        private val binding: ItemSerpTopShortInfoBinding,
        private val debug: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer,
        private val viewListListener : () -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                viewListListener : () -> Unit
            ): ViewHolder {
                // Passing parent with attachToParent false lets the layout's params apply while
                // leaving RecyclerView to add the view itself.
                val binding =
                    ItemSerpTopShortInfoBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false /* attachToParent */
                    )
                return ViewHolder(
                    binding,
                    debug,
                    uiLocalizer,
                    viewListListener
                )
            }
        }

        /**
         * Returns the holder so the call can be chained.
         */
        fun bind(item: SerpTopShortInfoItem, resourceManager: ResourceManager): ViewHolder {
            val res = itemView.resources

            binding.tvTitle.apply {
                ViewUtils.setVisible(this, true)
                // item.total serves twice: it is the quantity that selects the plural form, and
                // after formatNumber it is the value placed into the string. For example, in
                // English 1 picks the "one" form and 12 picks "other".
                text = resourceManager.getQuantityString(
                    R.plurals.results,
                    item.total,
                    uiLocalizer.formatNumber(item.total)
                )
            }

            // Setting the listener on every bind replaces any earlier one; the click ignores the
            // item and only calls viewListListener.
            binding.button.setOnClickListener {
                viewListListener()
            }

            return this
        }
    }

    /**
     * Always answers true, so a holder that failed to recycle normally is still recycled.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun isForViewType(
        item: ListItem,
        items: List<ListItem>,
        position: Int
    ): Boolean {
        return item is SerpTopShortInfoItem
    }

    override fun onBindViewHolder(
        item: SerpTopShortInfoItem,
        viewHolder: ViewHolder,
        payloads: List<Any>
    ) {
        // Payloads are not read, so every bind redraws the full row.
        viewHolder.bind(item, resourceManager)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, debug, uiLocalizer, viewListListener)
    }
}
