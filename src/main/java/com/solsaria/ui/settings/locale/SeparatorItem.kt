/*
 * A list row with no content but an id; rows with equal ids count as the same item.
 */
package com.solsaria.ui.settings.locale

import listitem.ListItem

data class SeparatorItem(val id: Int) : ListItem {

    override fun isSameItem(other: ListItem) =
            other is SeparatorItem && id == other.id

    override fun isSameKind(other: ListItem) =
            other is SeparatorItem
}
