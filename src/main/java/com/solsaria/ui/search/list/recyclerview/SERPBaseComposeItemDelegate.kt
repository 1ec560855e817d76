/*
 * Turns each SERPCardComposeItem into a recycler row drawn by Compose: creation inflates a layout
 * that holds a ComposeView, and every bind sets that view's content to the listing card for the
 * item. The holder is an inner class, so it reads the listeners, localizer, debug settings and
 * display size straight from the delegate that created it.
 */
package com.solsaria.ui.search.list.recyclerview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView
import app.serp.card.SERPCardBaseComposable
import container.ComposeContainer
import com.solsaria.R
import listitem.ListItem
import com.solsaria.features.fav.domain.ListingIdWithClass
import com.solsaria.features.localization.UiLocalizer
import com.solsaria.model.interactor.search.RepoValue
import com.solsaria.ui.debug.DebugSettingsHolder
import com.solsaria.ui.search.list.recyclerview.items.SERPCardComposeItem
import com.valsarex.system.ui.recycler.ListItemAdapterDelegate

/**
 * Hosts each listing card in a ComposeView. Every callback and displaySize are handed straight to
 * SERPCardBaseComposable.
 */
class SERPBaseComposeItemDelegate(
    private val debug: DebugSettingsHolder,
    private val uiLocalizer: UiLocalizer,
    private val favClickListener: (ListingIdWithClass, Boolean) -> Unit,
    private val contactFormClickListener: (Long) -> Unit,
    private val itemClickListener: (id: Long) -> Unit,
    private val toggleFiltersClick: (
        amenities: List<RepoValue>,
        views: List<RepoValue>,
        viewTypes: List<RepoValue>,
    ) -> Unit,
    private val tourContactFormClickListener: (Long) -> Unit,
    private val displaySize: String
) : ListItemAdapterDelegate<SERPCardComposeItem, SERPBaseComposeItemDelegate.ComposeViewHolder>() {

    override fun onBindViewHolder(
        item: SERPCardComposeItem,
        holder: ComposeViewHolder,
        payloads: MutableList<Any>
    ) {
        holder.bind(item)
    }

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is SERPCardComposeItem

    /**
     * Returning true asks RecyclerView to recycle the holder even when its view still has
     * transient state, such as a running animation.
     */
    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean = true

    override fun onCreateViewHolder(parent: ViewGroup): ComposeViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // The parent supplies layout params only; attachToRoot is false because RecyclerView
        // attaches the row itself.
        val view = layoutInflater.inflate(R.layout.view_serp_compose_card, parent, false)
        return ComposeViewHolder(view)
    }

    inner class ComposeViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * Looked up once per holder, so the inflated layout must contain a ComposeView with the id
         * composeView.
         */
        private val composeView: ComposeView = itemView.findViewById(R.id.composeView)

        fun bind(item: SERPCardComposeItem) {
            // Each bind replaces the whole composition with a card for the new item, so a recycled
            // holder keeps nothing drawn for its previous item.
            composeView.setContent {
                ComposeContainer(false) {
                    SERPCardBaseComposable(
                        item = item.item,
                        uiLocalizer = uiLocalizer,
                        debugSettings = debug,
                        onFavClick = favClickListener,
                        onContactClick = contactFormClickListener,
                        onListingClick = itemClickListener,
                        onToggleFiltersClick = toggleFiltersClick,
                        tourContactFormClickListener = tourContactFormClickListener,
                        displaySize = displaySize,
                        isFavoriteFlag = item.isSellListing
                    )
                }
            }
        }
    }
}
