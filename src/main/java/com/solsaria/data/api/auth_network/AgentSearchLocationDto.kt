/*
 * Gson model of the location filter: latitude, longitude and a place id, each of which is
 * nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentSearchLocationDto(
    @field:SerializedName("latitude") val latitude: Double?,
    @field:SerializedName("longitude") val longitude: Double?,
    @field:SerializedName("placeId") val placeId: String?
)
