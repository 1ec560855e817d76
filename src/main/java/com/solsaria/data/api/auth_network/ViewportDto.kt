/*
 * Gson model for a rectangular viewport given by its southwest and northeast corners.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ViewportDto(
    @SerializedName("southwest") val southwest: LatLngDto,
    @SerializedName("northeast") val northeast: LatLngDto,
)
