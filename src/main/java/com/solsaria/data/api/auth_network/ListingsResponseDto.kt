/*
 * Gson model of a listings reply, carrying its list of API errors and its list of listings side by
 * side.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.errors.ApiError
import com.google.gson.annotations.SerializedName

data class ListingsResponseDto(
    @SerializedName("errors")
    var errors: List<ApiError>,
    @SerializedName("listings")
    var listings: List<ListingDto>
)
