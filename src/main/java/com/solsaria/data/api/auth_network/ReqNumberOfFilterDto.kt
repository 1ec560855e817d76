package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Each range is independently optional and defaults to null.
 */
data class ReqNumberOfFilterDto(
    @c_2("bedrooms") val bedrooms: MinMaxIntDto? = null,
    @c_2("bathrooms") val bathrooms: MinMaxIntDto? = null,
    @c_2("rooms") val rooms: MinMaxIntDto? = null
)
