/*
 * A list row for a divider, told apart from other separators by its id. Two separators with the
 * same id count as the same item and are equal, and the id itself serves as the hash code.
 */
package com.solsaria.ui.settings.currency

import listitem.ListItem

class SeparatorItem(private val id: Int) : ListItem {

    override fun isItemSame(o: ListItem): Boolean =
        o is SeparatorItem && this.id == o.id

    override fun isSameKind(o: ListItem): Boolean =
        o is SeparatorItem

    override fun toString(): String {
        return "SeparatorItem(id=$id)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SeparatorItem) return false

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id
    }

}
