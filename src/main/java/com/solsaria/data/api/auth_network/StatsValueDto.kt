package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * The context of a display action: its position in the results, the page, the labels shown and,
 * for agents, the place, the rank (elapsedTime) and the page (nameOfContext) as their callers send them.
 */
data class StatsValueDto(
    @SerializedName("position") val position: String? = null,
    @SerializedName("page") val page: String? = null,
    @SerializedName("labels") val labels: List<String>? = null,
    @SerializedName("context") val context: String? = null,
    @SerializedName("regionalSettings") val regionalSettings: String? = null,
    @SerializedName("elapsedTime") val elapsedTime: String? = null,
    @SerializedName("nameOfContext") val nameOfContext: String? = null
)
