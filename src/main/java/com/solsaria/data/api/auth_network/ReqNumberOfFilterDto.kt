/*
 * Room-count filter with optional integer ranges for bedrooms, bathrooms and rooms, each null by
 * default.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ReqNumberOfFilterDto(
    @SerializedName("bedrooms") val bedrooms: MinMaxIntDto? = null,
    @SerializedName("bathrooms") val bathrooms: MinMaxIntDto? = null,
    @SerializedName("rooms") val rooms: MinMaxIntDto? = null
)
