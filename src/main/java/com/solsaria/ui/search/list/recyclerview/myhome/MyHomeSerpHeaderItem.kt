package com.solsaria.ui.search.list.recyclerview.myhome

import listitem.ListItem
import serpheader.HeaderType

data class MyHomeSerpHeaderItem(
    val unreadCount: Int,
    val type: HeaderType = HeaderType.DEFAULT,
) : ListItem {

    override fun areContentsTheSame(o: ListItem): Boolean =
        o is MyHomeSerpHeaderItem
                && unreadCount == o.unreadCount

    /**
     * Any two headers count as the same row, so a new count is diffed as an update of that row.
     */
    override fun areItemsTheSame(o: ListItem): Boolean = o is MyHomeSerpHeaderItem
}
