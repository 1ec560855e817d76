/*
 * One selectable filter option. isSameItem compares ids only, while isContentSame compares name,
 * selected and isMustHave, so a toggle counts as a content change.
 */
package com.solsaria.ui.search.filter.selection

import listitem.ListItem

data class SelectedItem(
    val id: String,
    val name: String,
    val selected: Boolean,
    val isMustHave: Boolean = false
) : ListItem {
    override fun isContentSame(otherItem: ListItem): Boolean = otherItem is SelectedItem &&
        name == otherItem.name &&
        selected == otherItem.selected &&
        isMustHave == otherItem.isMustHave

    override fun isSameItem(otherItem: ListItem): Boolean = otherItem is SelectedItem &&
        id == otherItem.id
}
