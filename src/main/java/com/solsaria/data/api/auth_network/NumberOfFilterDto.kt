package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Each range object is required, though its min and max may be null.
 */
data class NumberOfFilterDto(
    @c_2("bedrooms") val bedrooms: MinMaxIntDto,
    @c_2("bathrooms") val bathrooms: MinMaxIntDto,
    @c_2("rooms") val rooms: MinMaxIntDto
)
