package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both ranges are required MinMaxFloatDto values, and neither has a default.
 */
data class FloorsFilterDto(
    @c_2("bedrooms")
    val bedrooms: MinMaxFloatDto,
    @c_2("bathrooms")
    val bathrooms: MinMaxFloatDto
)
