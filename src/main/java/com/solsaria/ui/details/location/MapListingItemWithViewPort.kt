/*
 * Describes the map marker for a listing: its id, price, favourite flag and coordinates. It also
 * holds the south-west and north-east corners of the map viewport and a flag for approximate
 * placement.
 */
package com.solsaria.ui.details.location

data class MapListingItemWithViewPort(
    val id: Long,
    val price: String,
    val isFavorite: Boolean,
    val lat: Double,
    val lng: Double,
    val viewPortSwlng: Double,
    val viewPortSwlat: Double,
    val viewPortNelng: Double,
    val viewPortNelat: Double,
    val isApproximate: Boolean
)
