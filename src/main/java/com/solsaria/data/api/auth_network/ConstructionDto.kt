/*
 * Gson model of construction progress: status and quarter as RepoValueDto objects, an end date
 * string and a year.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ConstructionDto(
    @SerializedName("status") val status: RepoValueDto? = null,
    @SerializedName("endDate") val endDate: String? = null,
    @SerializedName("year") val year: Int? = null,
    @SerializedName("quarter") val quarter: RepoValueDto? = null
)
