/*
 * About-section row holding a title, subtitle and avatar URLs; two rows with equal titles count as
 * one item.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

data class AboutInfoItem(val title: String, val subtitle: String, val avatars: List<String>) : ListItem
{
    override fun isSameItem(other: ListItem) = other is AboutInfoItem && title == other.title
    override fun isSameKind(other: ListItem) = other is AboutInfoItem
}
