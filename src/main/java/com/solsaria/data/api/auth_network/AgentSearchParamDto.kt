package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Nothing here checks that minRadius stays at or below maxRadius.
 */
data class AgentSearchParamDto(
    @field:JsonName("minRadius") val minRadius: Int?,
    @field:JsonName("maxRadius") val maxRadius: Int?,
    @field:JsonName("suggestedAgentsCount") val suggestedAgentsCount: Int?,
    @field:JsonName("minNumOfResults") val minNumOfResults: Int?
)
