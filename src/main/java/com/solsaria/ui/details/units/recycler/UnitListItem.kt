package com.solsaria.ui.details.units.recycler

import com.solsaria.model.entity.ListingDetails
import listitem.ListItem

data class UnitListItem(val unit: ListingDetails) : ListItem {

    /**
     * Two UnitListItem values count as the same row when their units have the same id.
     */
    override fun areItemsTheSame(o: ListItem) = o is UnitListItem && unit.id == o.unit.id

    override fun areContentsTheSame(o: ListItem) = o is UnitListItem && unit == o.unit
}
