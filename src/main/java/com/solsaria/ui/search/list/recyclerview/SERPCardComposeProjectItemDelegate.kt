/*
 * Shows a project search result as a Compose card inside a RecyclerView row. The delegate accepts
 * only SERPCardComposeProjectItem entries and inflates item_serp_card_container for each holder.
 * On every bind it sets fresh Compose content that passes the item's data along with the
 * delegate's shared localizer, debug settings, display size and click callbacks.
 */
package com.solsaria.ui.search.list.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.serp.card.SERPCardProjectComposable
import com.solsaria.R
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeProjectItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate
import listitem.ListItem
import container.ComposeContainer

/**
 * The constructor callbacks and settings are shared by every card this delegate binds, and they
 * are handed to the composable unchanged.
 */
internal class SERPCardComposeProjectItemDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (projectId: Long) -> Unit,
    private val itemClickListener: (projectId: Long) -> Unit,
    private val toggleFiltersClick: (amenities: List<RepoValue>, views: List<RepoValue>, viewTypes: List<RepoValue>) -> Unit,
    private val brochureContactListener: (id: Long) -> Unit,
    private val displaySize: String,
    private val unitsViewListener: (projectId: Long) -> Unit
) : ListItemAdapterDelegate<SERPCardComposeProjectItem, SERPCardComposeProjectItemDelegate.ComposeViewHolder>() {

    override fun onBindViewHolder(
        item: SERPCardComposeProjectItem,
        holder: ComposeViewHolder,
        payloads: List<Any>,
    ) {
        // Payloads are ignored, so any change, even a partial one, rebuilds the whole card
        // content.
        holder.bind(item)
    }

    override fun isForViewType(item: ListItem, items: MutableList<ListItem>, position: Int): Boolean {
        // This type check is the only test, so every SERPCardComposeProjectItem in the list is
        // sent to this delegate, whatever its position.
        return item is SERPCardComposeProjectItem
    }

    override fun onCreateViewHolder(parent: ViewGroup): ComposeViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_serp_card_container, parent, false)
        return ComposeViewHolder(view)
    }

    /**
     * The holder is an inner class so bind can read the delegate's listeners and settings directly
     * instead of receiving them as constructor arguments.
     */
    inner class ComposeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: SERPCardComposeProjectItem) {
            // setContent replaces any earlier composition, so a recycled holder shows the new item
            // rather than the one it showed before.
            composeView.setContent {
                ComposeContainer(false) {
                    SERPCardProjectComposable(
                        item = item.item,
                        uiLocalizer = uiLocalizer,
                        debugSettings = debug,
                        onFavClick = favClickListener,
                        onContactClick = contactFormClickListener,
                        onProjectClick = itemClickListener,
                        onToggleFiltersClick = toggleFiltersClick,
                        tourContactFormClickListener = brochureContactListener,
                        displaySize = displaySize,
                        unitsViewListener = unitsViewListener,
                        isFiltersChanged = item.isSellListing,
                    )
                }
            }
        }

        /**
         * This lookup runs once, when the holder is created, so the inflated layout must contain a
         * view with the composeContainer id, or the lookup fails.
         */
        private val composeView: ComposeView = itemView.findViewById(R.id.composeContainer)
    }

    /**
     * Returning true tells RecyclerView to recycle the holder even if its view still has transient
     * state.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder) = true

}
