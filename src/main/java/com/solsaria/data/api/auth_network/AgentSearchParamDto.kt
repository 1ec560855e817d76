/*
 * Gson model of the numeric search parameters, held as parameters in AgentsSearchExDto. Every
 * field is a nullable Int.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentSearchParamDto(
    @field:SerializedName("minRadius") val minRadius: Int?,
    @field:SerializedName("maxRadius") val maxRadius: Int?,
    @field:SerializedName("suggestedAgentsCount") val suggestedAgentsCount: Int?,
    @field:SerializedName("minNumOfResults") val minNumOfResults: Int?
)
