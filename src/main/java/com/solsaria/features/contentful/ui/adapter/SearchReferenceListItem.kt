/*
 * Wraps a SearchReference for the differ: rows match when placeIds are equal and are unchanged
 * only when whole references are equal.
 */
package com.solsaria.features.contentful.ui.adapter

import listitem.ListItem
import com.solsaria.features.contentful.domain.SearchReference

data class SearchReferenceListItem(val item: SearchReference) : ListItem {
    override fun areItemsTheSame(o: ListItem): Boolean =
        o is SearchReferenceListItem && item.placeId == o.item.placeId

    override fun areContentsTheSame(o: ListItem): Boolean =
        o is SearchReferenceListItem && item == o.item
}
