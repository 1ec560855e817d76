/*
 * Wraps one listing's details as a list row; any two such rows count as the same item and differ
 * only by content.
 */
package com.solsaria.ui.search.list.recyclerview.units

import listitem.ListItem

import com.solsaria.model.entity.ListingDetails

data class UnitSerpItem(val unit: ListingDetails) : ListItem {
    override fun isSameContent(o: ListItem): Boolean = o is UnitSerpItem && unit == o.unit
    override fun isSameItem(o: ListItem): Boolean = o is UnitSerpItem
}
