/*
 * Gson model of a date string and the "value" flag, stored as isPresent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AuctionDto(
    @SerializedName("date") val date: String? = null,
    @SerializedName("value") val isPresent: Boolean? = null
)
