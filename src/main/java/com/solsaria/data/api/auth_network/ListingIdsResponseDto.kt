package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The lists default to empty but are nullable, so null must still be handled. total is required.
 */
data class ListingIdsResponseDto(
    @c_2("listings") var listings: List<ListingIdDto>? = listOf(),
    @c_2("units") val units: List<ListingIdDto>? = listOf(),
    @c_2("total") val total: Int,
)
