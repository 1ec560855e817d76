/*
 * Gson body for a tour slot, with an optional "startTime" and an optional "endTime" string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class TourTimeDto(
    @SerializedName("startTime") val startTime: String? = null,
    @SerializedName("endTime") val endTime: String? = null
)
