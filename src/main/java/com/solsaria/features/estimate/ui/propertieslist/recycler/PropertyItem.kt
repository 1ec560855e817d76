/*
 * Wraps one PropertyDetails as a list row: any two PropertyItems count as the same row, and their
 * contents match only when the property details are equal.
 */
package com.solsaria.features.estimate.ui.propertieslist.recycler

import com.solsaria.features.estimate.domain.models.PropertyDetails
import listitem.ListItem

data class PropertyItem(
    val property: PropertyDetails,
) : ListItem {
    override fun areItemsTheSame(o: ListItem): Boolean {
        return o is PropertyItem
    }

    override fun areContentsTheSame(o: ListItem): Boolean {
        return o is PropertyItem && this.property == o.property
    }
}
