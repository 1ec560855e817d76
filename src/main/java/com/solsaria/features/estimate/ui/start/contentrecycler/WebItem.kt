/*
 * A list row holding HTML text; any two such rows count as one item, compared by content.
 */
package com.solsaria.features.estimate.ui.start.contentrecycler

import listitem.ListItem

data class WebItem(val content: String) : ListItem {
    override fun areItemsTheSame(o: ListItem) = o is WebItem

    override fun areContentsTheSame(o: ListItem) = o is WebItem && this.content == o.content
}
