/*
 * Wraps a project as a compose card row, with identity taken from projectId rather than a listing
 * id.
 */
package com.solsaria.ui.search.list.recyclerview.items

import com.solsaria.ui.search.list.SerpProjectItemUI
import listitem.ListItem

data class SERPCardComposeProjectItem(
    val item: SerpProjectItemUI,
    val isSellListing: Boolean = false
) : ListItem {

    override fun areItemsTheSame(o: ListItem): Boolean =
        o is SERPCardComposeProjectItem && item.projectId == o.item.projectId

    /**
     * isSellListing is left out of this check, so toggling it alone does not count as a content
     * change.
     */
    override fun areContentsTheSame(o: ListItem): Boolean =
        o is SERPCardComposeProjectItem && item == o.item
}
