/*
 * Lists of listing and unit ids, plus the total count sent with them.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Both lists default to empty but are nullable, so readers must still handle null; total has no
 * default.
 */
data class ListingIdsResponseDto(
    @SerializedName("listings") var listings: List<ListingIdDto>? = listOf(),
    @SerializedName("units") val units: List<ListingIdDto>? = listOf(),
    @SerializedName("total") val total: Int,
)
