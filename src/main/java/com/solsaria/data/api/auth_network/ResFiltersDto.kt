/*
 * Holds the listing filters of a response under a single "listings" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ResFiltersDto(
    @SerializedName("listings") var listings: ResListingsFilterDto? = null
)
