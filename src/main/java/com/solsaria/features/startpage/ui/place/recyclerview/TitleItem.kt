/*
 * List entry that holds a heading. Two entries count as the same item only when their titles
 * match.
 */
package com.solsaria.features.startpage.ui.place.recyclerview

import listitem.ListItem

internal data class TitleItem(val title: String) : ListItem {
    override fun isSameItem(other: ListItem) = other is TitleItem && title == other.title
    override fun isSameKind(other: ListItem) = other is TitleItem
}
