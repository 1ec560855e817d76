package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All four fields are required and non-null, and none of them has a default.
 */
data class FacetLocationDto(
    @c_2("id")
    var id: Int,
    @c_2("placeId")
    var placeId: String,
    @c_2("latitude")
    var latitude: Double,
    @c_2("longitude")
    var longitude: Double
)
