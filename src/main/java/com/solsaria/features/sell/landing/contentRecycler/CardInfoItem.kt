/*
 * Card row with a heading, logo URL, card texts and colour strings; equal card titles mark the
 * same item.
 */
package com.solsaria.features.sell.landing.contentRecycler

import listitem.ListItem

data class CardInfoItem(
    val title: String,
    val logo: String,
    val cardTitle: String,
    val cardText: String,
    val cardBgColor: String,
    val textColor: String,
) : ListItem
{
    override fun isSameItem(other: ListItem) = other is CardInfoItem && cardTitle == other.cardTitle
    override fun isSameKind(other: ListItem) = other is CardInfoItem
}
