/*
 * Gson model of one scored result in AgentsSearchResponseDto.results. It holds account and user
 * ids, suggestion flags, a score and its per-metric AgentScoringMetricDto list, all nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentSearchScoringResDto(
    @field:SerializedName("agentAccountId") val agentAccountId: Int?,
    @field:SerializedName("topAccountId") val topAccountId: Int?,
    @field:SerializedName("userId") val userId: Int?,
    @field:SerializedName("isSuggested") val isSuggested: Boolean?,
    @field:SerializedName("isPreviouslySuggested") val isPreviouslySuggested: Boolean?,
    @field:SerializedName("metrics") val metrics: List<AgentScoringMetricDto>?,
    @field:SerializedName("score") val score: Double?
)
