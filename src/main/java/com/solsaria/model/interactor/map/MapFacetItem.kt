/*
 * Data class holding an id, a place id, a count and latitude/longitude coordinates.
 */
package com.solsaria.model.interactor.map

data class MapFacetItem(
    val id: Long,
    val placeId: String,
    val count: Int,
    val lat: Double,
    val lng: Double
)
