/*
 * A list row holding an optional title and subtitle, a pair of texts and a mutable collapsed flag
 * that starts as true. The flag is changed in place by FaqInfoItemDelegate when the row is tapped,
 * so the item carries its own expanded state across rebinds.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

class FaqInfoItem(
    val title: String,
    val subtitle: String,
    val faqItem: Pair<String, String>,
    var isCollapsed: Boolean = true
) : ListItem {
    /**
     * Two rows are the same item when their titles match; subtitle, pair and flag are not
     * compared.
     */
    override fun areItemsTheSame(other: ListItem): Boolean {
        if (other !is FaqInfoItem) return false
        return title == other.title
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other is StepsInfoItem
    }

    /**
     * isCollapsed takes part in hashCode and equals, so toggling a row changes both its hash and
     * what it is equal to.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + subtitle.hashCode()
        result = 31 * result + faqItem.hashCode()
        result = 31 * result + isCollapsed.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FaqInfoItem) return false

        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (faqItem != other.faqItem) return false
        if (isCollapsed != other.isCollapsed) return false

        return true
    }

    override fun toString(): String {
        return "FaqInfoItem(title=$title, subtitle=$subtitle, faqItem=$faqItem, isCollapsed=$isCollapsed)"
    }

}
