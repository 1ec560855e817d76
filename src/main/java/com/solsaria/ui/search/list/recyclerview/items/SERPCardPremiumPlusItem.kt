/*
 * Wraps a listing as a premium plus card row, matched by listingId within this card type only.
 */
package com.solsaria.ui.search.list.recyclerview.items

import com.solsaria.ui.search.list.SerpListingItemUI
import listitem.ListItem

data class SERPCardPremiumPlusItem(
    val item: SerpListingItemUI
) : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean =
        o is SERPCardPremiumPlusItem && item.listingId == o.item.listingId

    /**
     * Rebinding happens when the wrapped model is no longer equal.
     */
    override fun areContentsTheSame(o: ListItem): Boolean =
        o is SERPCardPremiumPlusItem && item == o.item
}
