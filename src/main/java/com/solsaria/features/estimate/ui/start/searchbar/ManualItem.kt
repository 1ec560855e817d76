/*
 * A list row with an optional title; any two such rows are one item, differing only by title.
 */
package com.solsaria.features.estimate.ui.start.searchbar

import listitem.ListItem

data class ManualItem(
    val title: String? = null
) : ListItem {
    override fun areItemsTheSame(o: ListItem) = o is ManualItem
    override fun areContentsTheSame(o: ListItem) = o is ManualItem && title == o.title
}
