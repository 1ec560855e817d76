package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * listings holds String ids and defaults to an empty list.
 */
data class ListingsCategoryRequestDto(
    @c_2("listings") var listings: List<String> = listOf(),
)
