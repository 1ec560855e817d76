/*
 * Shows the my-home result list by routing each ListItem to the delegate that accepts its type:
 * listing and project cards, a progress row, a header, footers and an end-of-unread marker. Both
 * card delegates share one viewport width and the callbacks passed in. Binding near the tail calls
 * loadMoreListener. setProgressVisible adds or drops a trailing progress row, and that load
 * threshold leaves the row out of its count.
 */
package com.solsaria.ui.search.list.recyclerview.myhome

import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.ProgressItemDelegate
import com.solsaria.ui.search.list.recyclerview.SERPBaseComposeItemDelegate
import com.solsaria.ui.search.list.recyclerview.SERPCardComposeProjectItemDelegate
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem
import listitem.ListItem

class MyHomeSerpAdapter(
    private val debug: DebugSettingsHolder,
    private val resourceManager: ResourceManager,
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    itemClickListener: (id: Long) -> Unit,
    contactFormClickListener: (id: Long) -> Unit,
    contactProjectListener: (id: Long) -> Unit,
    private val loadMoreListener: () -> Unit,
    private val pressFilterListener: () -> Unit,
    projectItemClickListener: (projectId: Long) -> Unit,
    unitClickListener: (projectId: Long, unitId: Long) -> Unit,
    unitsViewListener: (id: Long) -> Unit
) : AsyncListDifferDelegationAdapterForListItem() {

    companion object {}

    /**
     * True only when the list is non-empty and its last entry is a ProgressItem; an empty list
     * gives false instead of failing on last().
     */
    private fun hasProgressItem() = items.isNotEmpty() && items.last() is ProgressItem

    init {
        // The debug width override wins when set, otherwise the width comes from the string
        // resource, and both card delegates receive the same value.
        val width = (debug.overrideDisplayWidth ?: resourceManager.getString(R.string.webview_viewport_width))

        // the id change listeners are no-ops on this screen
        delegatesManager.addDelegate(
            SERPBaseComposeItemDelegate(
                debug,
                uiLocalizer,
                favClickListener,
                contactFormClickListener,
                itemClickListener,
                { _, _, _ -> },
                { },
                width,
            )
        )

        delegatesManager.addDelegate(
            SERPCardComposeProjectItemDelegate(
                debug,
                uiLocalizer,
                favClickListener,
                contactProjectListener,
                projectItemClickListener,
                { _, _, _ -> },
                { },
                width,
                unitsViewListener
            )
        )
        // The remaining delegates get fixed view type ids 100 to 105, one per row kind.
        delegatesManager.addDelegate(100, ProgressItemDelegate())
        delegatesManager.addDelegate(101, MyHomeSerpHeaderDelegate())
        delegatesManager.addDelegate(102, SerpFooterEndOfListingsDelegate())
        delegatesManager.addDelegate(103, SerpFooterEndOfListingsFiltersDelegate(pressFilterListener))
        delegatesManager.addDelegate(104, SerpFooterNoListingsDelegate())
        delegatesManager.addDelegate(105, SerpEndOfUnreadDelegate())
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
        super.onBindViewHolder(holder, position, payloads)
        // requests the next page when fewer than 5 items (not counting the progress item) remain
        if (items.size - (if (hasProgressItem()) 1 else 0) - position < 5) {
            loadMoreListener()
        }
    }

    /** updates items in the recycler view */
    fun updateItems(list: List<ListItem>) {
        setItems(list)
    }

    fun setProgressVisible(isVisible: Boolean) {
        // Works on a copy so the current list is left untouched and a new list is submitted; when
        // the requested state already holds, nothing is submitted.
        val items = this.items.toMutableList()
        val hasProgressItem = hasProgressItem()
        if (isVisible && !hasProgressItem) {
            items.add(ProgressItem())
            setItems(items)
        } else if (!isVisible && hasProgressItem) {
            items.remove(items.last())
            setItems(items)
        }
    }

}
