/*
 * A list entry carrying a header's string resource id. Two entries match, as items and as
 * contents, only when their ids are equal.
 */
package com.solsaria.ui.search.list.recyclerview

import listitem.ListItem

class ToolbarHeaderItem(
    val title: Int
) : ListItem {
    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is ToolbarHeaderItem && o.title == title
    }

    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is ToolbarHeaderItem && o.title == title
    }
}
