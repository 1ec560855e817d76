/*
 * A list row holding heading text; two rows are the same item when their titles are equal.
 */
package com.solsaria.ui.settings.locale

import listitem.ListItem

data class TitleItem(val title: String) : ListItem {

    override fun isSameItem(other: ListItem): Boolean {
        return other is TitleItem && title == other.title
    }

    override fun isSameKind(other: ListItem): Boolean {
        return other is TitleItem
    }
}
