package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both corners are declared non-null and have no defaults, unlike the other DTOs here.
 */
data class ViewportDto(
    @c_2("southwest") val southwest: LatLngDto,
    @c_2("northeast") val northeast: LatLngDto,
)
