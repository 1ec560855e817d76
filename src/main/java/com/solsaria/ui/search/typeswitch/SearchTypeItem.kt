/*
 * One row of the type list: a location type plus whether it is the current choice, with diff
 * checks for list updates.
 */
package com.solsaria.ui.search.typeswitch

import listitem.ListItem
import search.filters.SearchLocationType

data class SearchTypeItem(
    val searchType: SearchLocationType,
    val selected: Boolean
) : ListItem {

    /**
     * Any two SearchTypeItems count as the same row, so a change in type or selection shows up as
     * a content change.
     */
    override fun areItemsTheSame(other: ListItem): Boolean {
        return other is SearchTypeItem
    }

    override fun areContentsTheSame(other: ListItem): Boolean {
        return other is SearchTypeItem && searchType == other.searchType &&
                selected == other.selected
    }
}
