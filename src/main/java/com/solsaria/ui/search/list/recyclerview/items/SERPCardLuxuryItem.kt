/*
 * Wraps a listing as a luxury card row. Identity needs both this type and an equal listingId.
 */
package com.solsaria.ui.search.list.recyclerview.items

import com.solsaria.ui.search.list.SerpListingItemUI
import listitem.ListItem

data class SERPCardLuxuryItem(
    val item: SerpListingItemUI
) : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean =
        o is SERPCardLuxuryItem && item.listingId == o.item.listingId

    /**
     * Any difference in the wrapped model counts as changed content.
     */
    override fun areContentsTheSame(o: ListItem): Boolean =
        o is SERPCardLuxuryItem && item == o.item
}
