package com.solsaria.features.myhome.ui.menu

import listitem.ListItem

/** A saved search row of the home menu: id, title, count of new listings and whether it is the open one. */
data class UiSavedSearchMenuItem(
    val searchId: Long,
    val title: String,
    val badgeCount: Int,
    val isSelected: Boolean
) : ListItem {
    override fun areItemsTheSame(other: ListItem) = other is UiSavedSearchMenuItem && other.searchId == searchId
}

/** A recent (not yet saved) search row of the home menu. */
data class UiRecentSearchMenuItem(
    val searchId: Long,
    val title: String,
    val badgeCount: Int,
    val isSelected: Boolean
) : ListItem {
    override fun areItemsTheSame(other: ListItem) = other is UiRecentSearchMenuItem && other.searchId == searchId
}
