/*
 * Holds one amenity as a list row, identified by id.
 */
package com.solsaria.ui.details.amenities

import listitem.ListItem

data class AmenitiesItem(
    val id: String,
    val name: String,
    val aiGenerated: Boolean = false
) : ListItem {
    override fun areItemsTheSame(other: ListItem) = other is AmenitiesItem && id == other.id
    /**
     * Only name is compared, so a change in aiGenerated alone reads as unchanged.
     */
    override fun areContentsTheSame(other: ListItem) = other is AmenitiesItem && name == other.name
}
