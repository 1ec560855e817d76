/*
 * Wraps a listing as a basic card row. Rows match by listingId and by this card type, so the same
 * listing in another card type is a different row.
 */
package com.solsaria.ui.search.list.recyclerview.items

import com.solsaria.ui.search.list.SerpListingItemUI
import listitem.ListItem

data class SERPCardBasicItem(val item: SerpListingItemUI) : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean = o is SERPCardBasicItem && item.listingId == o.item.listingId

    /**
     * Content changes whenever the wrapped model is not equal.
     */
    override fun areContentsTheSame(o: ListItem): Boolean = o is SERPCardBasicItem && item == o.item
}
