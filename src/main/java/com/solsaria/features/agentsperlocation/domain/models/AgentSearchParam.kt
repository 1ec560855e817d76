/*
 * Search radius bounds and result-count settings, all nullable.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentSearchParam(
    val minRadius: Int?,
    val maxRadius: Int?,
    val suggestedAgentsCount: Int?,
    val minNumOfResults: Int?,
)
