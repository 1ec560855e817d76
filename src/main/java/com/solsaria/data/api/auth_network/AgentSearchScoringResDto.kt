package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Every field, score and account ids included, may be null, so readers must handle missing values.
 */
data class AgentSearchScoringResDto(
    @field:JsonName("agentAccountId") val agentAccountId: Int?,
    @field:JsonName("topAccountId") val topAccountId: Int?,
    @field:JsonName("userId") val userId: Int?,
    @field:JsonName("isSuggested") val isSuggested: Boolean?,
    @field:JsonName("isPreviouslySuggested") val isPreviouslySuggested: Boolean?,
    @field:JsonName("metrics") val metrics: List<AgentScoringMetricDto>?,
    @field:JsonName("score") val score: Double?
)
