/*
 * Binds the summary header shown above search results. The header has a title describing the
 * search, a badge for new listings, the total result count, a sort button and a search-type
 * button. SERPInfoItemDelegate claims SERPInfoItem entries and builds holders through
 * ViewHolder.create, which passes in the shared debug settings, localizer and click callbacks.
 * Each bind also receives a ResourceManager. Because holders are reused across items, binding
 * explicitly sets the visibility of every optional view instead of assuming the defaults from the
 * layout.
 */
package com.solsaria.ui.search.list.recyclerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import args.getFormattedString
import com.solsaria.R
import com.solsaria.databinding.ItemSerpCardInfo2Binding
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.startpage.domain.getListingLabelRes
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.interactor.filter.getNameResId
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.SERPInfoItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import app.extensions.ThrowableUtils
import listitem.ListItem
import app.errorlog.setVisible

internal class SERPInfoItemDelegate(
    private val uiLocalizer: UiLocalizer,
    private val debug: DebugSettingsHolder,
    private val resourceManager: ResourceManager,
    private val sortClickListener: () -> Unit,
    private val searchTypeClickListener: (typeSwitchAllowed: Boolean) -> Unit,
) : ListItemAdapterDelegate<SERPInfoItem, SERPInfoItemDelegate.ViewHolder>() {

    /**
     * Returning true tells RecyclerView to recycle the holder even if its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        return item is SERPInfoItem
    }

    /**
     * Payloads are ignored, so each bind rewrites every view in the header.
     */
    override fun onBindViewHolder(item: SERPInfoItem, viewHolder: ViewHolder, payloads: MutableList<Any>) {
        viewHolder.bind(item, resourceManager)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder.create(parent, debug, uiLocalizer, sortClickListener, searchTypeClickListener)
    }

    /**
     * The holder is a nested, non-inner class, so create must pass the delegate's dependencies to
     * it explicitly.
     */
    class ViewHolder(
        private val binding: ItemSerpCardInfo2Binding,
        private val debug: DebugSettingsHolder,
        private val uiLocalizer: UiLocalizer,
        private val sortClickListener: () -> Unit,
        private val searchTypeClickListener: (typeSwitchAllowed: Boolean) -> Unit,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SERPInfoItem, resourceManager: ResourceManager): ViewHolder {
            val resources = itemView.resources
            binding.apply {

                tvTitle.apply {
                    setVisible(true)
                    val subtitle = item.subtitle
                    // When the subtitle is null or blank, only the plain title is shown. Otherwise
                    // the title combines the localized property type name, the transaction label
                    // and the subtitle in one formatted string.
                    if (subtitle.isNullOrBlank()) {
                        item.title.let {
                            text = it
                        }
                    } else {
                        text = getFormattedString(
                            resources,
                            R.string.item_serp_card_info_2_label_two_formatted,
                            resources.getString(item.propertyType.getNameResId()),
                            resources.getString(item.transactionType.getListingLabelRes()),
                            subtitle
                        )
                    }
                }

                // The text is set only when there are new listings. When the count is zero, the
                // next two lines hide the view, so stale text left in a recycled holder is never
                // visible.
                if (item.newCount > 0) {
                    // The plural quantity is capped at 99 to match the display text. For example,
                    // newCount 150 selects the plural form for 99 and shows "99+", while newCount
                    // 5 uses quantity 5 and shows "5".
                    tvSubtitle.text = resources.getQuantityString(
                        R.plurals.number_of_new_ads,
                        if (item.newCount < 100) item.newCount else 99,
                        formatCount(item.newCount)
                    )
                }
                tvSubtitle.setVisible(item.newCount > 0)
                updatesDelimiter.setVisible(item.newCount > 0)
                // The total is not capped. It selects the plural form directly and is formatted
                // through uiLocalizer so its digits follow the locale.
                labelThree.text = resourceManager.getQuantityString(
                    R.plurals.number_of_serp_cards_total,
                    item.total,
                    uiLocalizer.formatNumber(item.total)
                )

                //DEBUG SEARCHID
                if (ThrowableUtils.isDebugBuild() && debug.serpShowIds) {
                    // The search id appears only in a debug build with serpShowIds enabled. The
                    // else branch hides it on every other bind, so a reused holder cannot keep
                    // showing it.
                    tvDebugSearchId.apply {
                        setVisible(true)
                        text = "id:" + item.searchId
                    }
                } else tvDebugSearchId.setVisible(false)

                //SORT & FILTER BUTTONS

                secondaryButton.apply {
                    // This when has no else branch, so adding a new SerpSort subtype means adding
                    // a label for it here.
                    setText(
                        when (item.sortBy) {
                            is SerpSort.JustForYouSort -> R.string.for_you
                            is SerpSort.DateSort -> R.string.sort_by_date
                            is SerpSort.PriceAscSort -> R.string.sort_by_price_asc
                            is SerpSort.PriceDescSort -> R.string.sort_by_price_desc
                            is SerpSort.AreaLivingSort -> R.string.sort_by_area
                            is SerpSort.NumberOfRoomsSort -> R.string.sort_by_number_of_rooms
                            is SerpSort.PriceLastDropAmountSort -> R.string.sort_by_price_drop
                            is SerpSort.PriceLastIncreaseAmountSort -> R.string.sort_by_price_increase
                        }.let { resourceManager.getString(it) })

                    setOnClickListener { sortClickListener.invoke() }
                }

                primaryButton.apply {
                    // The branches are checked in order. An exact filter wins even when polygons
                    // are present, non-empty polygons give the discovery label, and a null filter
                    // falls through to the search label.
                    val filterType = when {
                        item.filter?.exact == true -> R.string.title_filter_exact_location_singular
                        item.filter?.polygons?.isNotEmpty() == true -> R.string.discovery
                        else -> R.string.search
                    }
                    setText(
                        resourceManager.getString(filterType)
                    )
                    // A null isTypeSwitchAllowed is treated as true, so switching the search type
                    // is allowed unless the item explicitly forbids it.
                    setOnClickListener { searchTypeClickListener.invoke(item.isTypeSwitchAllowed ?: true) }
                }
            }
            // Returning the holder lets a caller chain onto bind. onBindViewHolder ignores the
            // return value.
            return this
        }

        // Counts above 99 are shown as "99+"
        private fun formatCount(count: Int): String {
            return if (count > 99) {
                "99+"
            } else {
                count.toString()
            }
        }

        companion object {
            fun create(
                parent: ViewGroup,
                debug: DebugSettingsHolder,
                uiLocalizer: UiLocalizer,
                sortClickListener: () -> Unit,
                searchTypeClickListener: (typeSwitchAllowed: Boolean) -> Unit,
            ): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // The binding is inflated with attachToRoot false, because RecyclerView attaches
                // the row itself.
                val binding = ItemSerpCardInfo2Binding.inflate(layoutInflater, parent, false)
                return ViewHolder(binding, debug, uiLocalizer, sortClickListener, searchTypeClickListener)
            }
        }

    }

}
