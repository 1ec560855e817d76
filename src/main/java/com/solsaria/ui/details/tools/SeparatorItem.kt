/*
 * A section separator; any two separators count as the same item, and a differing id only marks
 * changed content.
 */
package com.solsaria.ui.details.tools

import listitem.ListItem

data class SeparatorItem (
    val id: Int
) : ListItem {

    override fun isSameItem(other: ListItem): Boolean =
        other is SeparatorItem

    override fun isContentSame(other: ListItem): Boolean =
        other is SeparatorItem && id == other.id
}
