package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both coordinates are required non-null Doubles; no range check is applied.
 */
data class LatLngDto(
    @c_2(value = "lat")
    val lat: Double,

    @c_2(value = "lng")
    val lng: Double,
)
