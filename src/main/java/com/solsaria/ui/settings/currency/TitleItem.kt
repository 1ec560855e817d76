/*
 * A list row holding a section title. Rows with the same title count as the same item and are
 * equal, and the title's hash code is used, so equals and hashCode agree.
 */
package com.solsaria.ui.settings.currency

import listitem.ListItem

class TitleItem(val title: String) : ListItem {

    override fun isItemSame(o: ListItem): Boolean =
        o is TitleItem && this.title == o.title

    override fun isSameKind(o: ListItem): Boolean =
        o is TitleItem

    override fun toString(): String {
        return "TitleItem(title=$title)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TitleItem) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int = title.hashCode()

}
