package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The list defaults to null, so a missing list is different from an empty one.
 */
data class FilterableAmenitiesResponseDto(
    @c_2("filterableAmenities")
    val filterableAmenities: List<String>? = null
)
