/*
 * Gson model holding a start date and a release date, both as nullable strings.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ConstructionScheduleDto(
    @SerializedName("startDate") val startDate: String? = null,
    @SerializedName("releaseDate") val releaseDate: String? = null
)
