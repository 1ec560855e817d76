package com.solsaria.ui.details.amenities

/**
 * The amenities block of a listing's or a project's details.
 */
data class AmenitiesInfo(val items: List<AmenitiesItem>)
