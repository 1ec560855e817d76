/*
 * Contact row holding a title, subtitle and phone number; rows with equal titles count as one
 * item.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

data class ContactInfoItem(val title: String, val subtitle: String, val phone: String) : ListItem
{
    override fun isSameItem(other: ListItem) = other is ContactInfoItem && title == other.title
    override fun isSameKind(other: ListItem) = other is ContactInfoItem
}
