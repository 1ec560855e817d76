/*
 * A labelled value row whose identity is its id, so a changed value under the same id diffs as an
 * update.
 */
package com.solsaria.ui.details.tools

import listitem.ListItem

data class KeyValueItem (
    val id: String,
    val value: String,
) : ListItem {

    override fun isSameItem(other: ListItem): Boolean =
        other is KeyValueItem && id == other.id

    override fun isContentSame(other: ListItem): Boolean =
        other is KeyValueItem && value == other.value
}
