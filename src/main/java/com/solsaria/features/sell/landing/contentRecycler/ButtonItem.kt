/*
 * Button row holding only its label; buttons with equal labels count as one item.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

data class ButtonItem(val title: String) : ListItem
{
    override fun isSameItem(other: ListItem) = other is ButtonItem && title == other.title
    override fun isSameKind(other: ListItem) = other is ButtonItem
}
