/*
 * Wraps a project as a project card row, with identity from projectId and content from model
 * equality.
 */
package com.solsaria.ui.search.list.recyclerview.items

import com.solsaria.ui.search.list.SerpProjectItemUI
import listitem.ListItem

data class SERPCardProjectItem(
    val item: SerpProjectItemUI
) : ListItem {

    /**
     * The type check keeps a compose project row for the same project from matching this one.
     */
    override fun areItemsTheSame(o: ListItem): Boolean =
        o is SERPCardProjectItem && item.projectId == o.item.projectId

    override fun areContentsTheSame(o: ListItem): Boolean =
        o is SERPCardProjectItem && item == o.item
}
