/*
 * Wraps a listing as a compose card row, with identity taken from listingId and content from the
 * wrapped model.
 */
package com.solsaria.ui.search.list.recyclerview.items

import com.solsaria.ui.search.list.SerpListingItemUI
import listitem.ListItem

data class SERPCardComposeItem(
    val item: SerpListingItemUI,
    val isSellListing: Boolean = false
) : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean =
        o is SERPCardComposeItem && item.listingId == o.item.listingId

    /**
     * isSellListing is not compared, so a change in that flag alone counts as the same content.
     */
    override fun areContentsTheSame(o: ListItem): Boolean =
        o is SERPCardComposeItem && item == o.item
}
