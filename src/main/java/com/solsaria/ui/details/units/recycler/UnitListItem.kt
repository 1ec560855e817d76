package com.solsaria.ui.details.units.recycler

import com.solsaria.model.entity.ListingDetails
import listitem.ListItem

data class UnitListItem(val unit: ListingDetails) : ListItem {

    /**
     * Any two UnitListItem values count as the same row.
     */
    override fun areItemsTheSame(o: ListItem) = o is UnitListItem

    override fun areContentsTheSame(o: ListItem) = o is UnitListItem && unit == o.unit
}
