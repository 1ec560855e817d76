package com.solsaria.data.api.auth_network

import com.solsaria.data.api.errors.ApiError
import s4.c_2

/**
 * Both lists are non-null with no defaults, so each must be supplied, even when empty.
 */
data class ListingsResponseDto(
    @c_2("errors")
    var errors: List<ApiError>,
    @c_2("listings")
    var listings: List<ListingDto>
)
