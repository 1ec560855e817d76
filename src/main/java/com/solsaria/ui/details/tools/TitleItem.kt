/*
 * A section title; all titles count as the same item, so a new title text is diffed as changed
 * content.
 */
package com.solsaria.ui.details.tools

import listitem.ListItem

data class TitleItem (
    val title: String
) : ListItem {

    override fun isSameItem(other: ListItem): Boolean =
        other is TitleItem

    override fun isContentSame(other: ListItem): Boolean =
        other is TitleItem && title == other.title
}
