/*
 * Drives the search results list: the constructor registers one delegate per row kind and routes
 * the caller's callbacks into them, while the adapter's methods edit the list by copying it,
 * changing the copy and assigning it back. A trailing progress row and a leading short-info row
 * are added or removed on request, and binding a row near the end asks the caller for more
 * results.
 */
package com.solsaria.ui.search.list.recyclerview

import androidx.recyclerview.widget.RecyclerView
import com.solsaria.R
import listitem.ListItem
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.features.regionalsettings.RegionalSettingsHolder
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.system.ResourceManager
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.ProgressItem
import com.solsaria.ui.search.list.recyclerview.items.SERPInfoItem
import com.solsaria.ui.search.list.recyclerview.items.SerpTopShortInfoItem
import com.solsaria.ui.search.list.recyclerview.myhome.MyHomeSerpHeaderDelegate
import com.solsaria.ui.search.list.recyclerview.myhome.SerpEndOfUnreadDelegate
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsDelegate
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterEndOfListingsFiltersDelegate
import com.solsaria.ui.search.list.recyclerview.myhome.SerpFooterNoListingsDelegate
import com.valsarex.system.ui.recycler.AsyncListDifferDelegationAdapterForListItem

class SERPAdapter(
    private val debug: DebugSettingsHolder,
    private val resourceManager: ResourceManager,
    private val uiLocalizer: UiLocalizer,
    private val regionalSettingsHolder: RegionalSettingsHolder,
    favClickListener: (id: ListingIdWithClass, isFavorite: Boolean) -> Unit,
    itemClickListener: (id: Long) -> Unit,
    contactFormClickListener: (id: Long) -> Unit,
    contactProjectListener: (id: Long) -> Unit,
    sortClickListener: () -> Unit = {},
    private val loadMoreListener: () -> Unit,
    private val pressFilterListener: () -> Unit,
    projectItemClickListener: (id: Long) -> Unit,
    unitClickListener: (id: Long, projectId: Long) -> Unit,
    unitsViewListener: (id: Long) -> Unit,
    mustHaveFilterListener: (amenities: List<RepoValue>, views: List<RepoValue>, viewTypes: List<RepoValue>) -> Unit,
    searchTypeClickListener: (isTypeSwitchAllowed: Boolean) -> Unit,
    viewListListener: () -> Unit,
    tourContactFormListener: (id: Long) -> Unit,
    projectBrochureContactListener: (projectId: Long) -> Unit,
) : AsyncListDifferDelegationAdapterForListItem() {

    init {
        // A debug display-width override wins; otherwise the value comes from the display_size
        // string resource, and the same string goes to both card delegates.
        val displaySize = debug.overrideDisplayWidth ?: resourceManager.getString(R.string.display_size)

        // The two card delegates are added without a number, so the delegates manager assigns
        // their view types; every delegate below is registered with a fixed view type from 100 to
        // 108.
        delegatesManager.addDelegate(
            SERPBaseComposeItemDelegate(
                debug = debug,
                uiLocalizer = uiLocalizer,
                favClickListener = favClickListener,
                contactFormClickListener = contactFormClickListener,
                itemClickListener = itemClickListener,
                toggleFiltersClick = mustHaveFilterListener,
                tourContactFormClickListener = tourContactFormListener,
                displaySize = displaySize
            )
        )

        delegatesManager.addDelegate(
            SERPCardComposeProjectItemDelegate(
                debug,
                uiLocalizer,
                favClickListener,
                contactProjectListener,
                projectItemClickListener,
                mustHaveFilterListener,
                projectBrochureContactListener,
                displaySize,
                unitsViewListener,
            )
        )

        delegatesManager.addDelegate(
            100,
            ProgressItemDelegate()
        )
        delegatesManager.addDelegate(
            101,
            SERPInfoItemDelegate(
                uiLocalizer,
                debug,
                resourceManager,
                sortClickListener,
                searchTypeClickListener
            )
        )

        delegatesManager.addDelegate(
            108,
            SERPTopShortInfoItemDelegate(
                uiLocalizer,
                debug,
                resourceManager,
                viewListListener,
            )
        )
        delegatesManager.addDelegate(102, SerpFooterEndOfListingsDelegate())
        delegatesManager.addDelegate(
            103,
            SerpFooterEndOfListingsFiltersDelegate(pressFilterListener)
        )
        delegatesManager.addDelegate(104, SerpFooterNoListingsDelegate())

        delegatesManager.addDelegate(
            105,
            MyHomeSerpHeaderDelegate()
        )

        delegatesManager.addDelegate(
            106,
            SerpEndOfUnreadDelegate()
        )

        delegatesManager.addDelegate(
            107,
            ToolbarHeaderDelegate()
        )
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any?>
    ) {
        super.onBindViewHolder(holder, position, payloads)

        val count = this.items.size
        // last counts content rows and ignores a trailing progress row. Example: 20 items ending
        // in a progress row give last 19, so binding positions 15 to 19 calls loadMoreListener (19
        // - 15 = 4 < 5), while position 14 does not (19 - 14 = 5).
        val last = count - if (this.hasProgressAtEnd()) 1 else 0

        if ((last - position) < 5) {
            // This runs on every qualifying bind, re-binds included, so the listener can be called
            // several times for the same tail of the list.
            loadMoreListener()
        }
    }

    // Replaces the whole list, so a progress or short-info row added earlier survives only if the
    // new list contains it.
    fun submitItems(list: List<ListItem>) {
        this.items = list
    }

    // Acts only when the requested state differs from the current one; repeating the same value
    // leaves the list untouched.
    fun setProgressVisible(isVisible: Boolean) {
        val items = this.items.toMutableList()
        val hasProgress = this.hasProgressAtEnd()
        when {
            isVisible && !hasProgress -> {
                items.add(ProgressItem())
                this.items = items
            }

            !isVisible && hasProgress -> {
                items.remove(items.last())
                this.items = items
            }
        }
    }

    // False for an empty list, so paging and progress toggling work before any results arrive.
    private fun hasProgressAtEnd(): Boolean = this.items.isNotEmpty() && this.items.last() is ProgressItem

    // Showing inserts a SerpTopShortInfoItem at position 0 with the total taken from the first
    // SERPInfoItem, and only when no short-info row exists yet and an info item is present; hiding
    // removes the first short-info row found.
    fun setTopShortInfoShown(isShown: Boolean) {
        val items = this.items.toMutableList()

        val shortIndex = items.indexOfFirst { it is SerpTopShortInfoItem }
        val infoIndex = items.indexOfFirst { it is SERPInfoItem }

        if (isShown && shortIndex == -1 && infoIndex != -1) {
            val info = (items[infoIndex] as SERPInfoItem)
            items.add(0, SerpTopShortInfoItem(total = info.total))
            this.items = items

            // After insertion the new short-info row sits at position 0, which is the row
            // refreshed here.
            this.notifyItemChanged(0)
        }

        if (!isShown && shortIndex != -1) {
            items.removeAt(shortIndex)
            this.items = items

            this.notifyItemChanged(0)
        }
    }

    companion object
}
