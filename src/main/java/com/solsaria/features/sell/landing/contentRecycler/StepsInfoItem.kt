/*
 * A list row for one step: an optional section title, a logo string for image loading and two card
 * texts. Identity rests on cardTitle, while equality and hashing use all four fields.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

class StepsInfoItem(
    val title: String,
    val logo: String,
    val cardTitle: String,
    val cardText: String
) : ListItem {
    /**
     * Rows match by cardTitle, not by title, so two steps under the same section title are still
     * told apart.
     */
    override fun areItemsTheSame(other: ListItem): Boolean {
        if (other !is StepsInfoItem) return false
        return cardTitle == other.cardTitle
    }

    /**
     * Reports equal contents for any other StepsInfoItem, whatever its fields hold.
     */
    override fun areContentsTheSame(other: ListItem): Boolean {
        return other is StepsInfoItem
    }

    /**
     * Combines all four fields with the 31 multiplier, matching the fields compared in equals.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + logo.hashCode()
        result = 31 * result + cardTitle.hashCode()
        result = 31 * result + cardText.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepsInfoItem) return false

        if (title != other.title) return false
        if (logo != other.logo) return false
        if (cardTitle != other.cardTitle) return false
        if (cardText != other.cardText) return false

        return true
    }

    override fun toString(): String {
        return "StepsInfoItem(title=$title, logo=$logo, cardTitle=$cardTitle, cardText=$cardText)"
    }

}
