/*
 * Holds room, bedroom and bathroom counts from JSON, each null by default. rooms is a Float so
 * that half rooms can be stored.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class RoomsCountDto(
    @SerializedName("rooms") val rooms: Float? = null,
    @SerializedName("bedrooms") val bedrooms: Int? = null,
    @SerializedName("bathrooms") val bathrooms: Int? = null
)
