/*
 * One scoring metric: its type, a value kept as text, and a numeric score.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentScoringMetricDto(
    @SerializedName("metricType")
    val metricType: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("score")
    val score: Double?
)
