/*
 * Latitude and longitude pair, read from lat and lng as two doubles.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LatLngDto(
    @SerializedName(value = "lat")
    val lat: Double,

    @SerializedName(value = "lng")
    val lng: Double,
)
