/*
 * A list row with a title and a logo string. Identity rests on the title alone; equality and
 * hashing use both fields.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

class TopInfoItem(
    val title: String,
    val logo: String
) : ListItem {
    /**
     * Rows match by title; the logo is not compared here.
     */
    override fun areItemsTheSame(other: ListItem): Boolean {
        if (other !is TopInfoItem) return false
        return title == other.title
    }

    /**
     * Reports equal contents for any other TopInfoItem, whatever its fields hold.
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        return other is TopInfoItem
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + logo.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TopInfoItem) return false

        if (title != other.title) return false
        if (logo != other.logo) return false

        return true
    }

    override fun toString(): String {
        return "TopInfoItem(title=$title, logo=$logo)"
    }

}
