package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * The three info lists have no SerializedName and no default, so every constructor call must pass them;
 * as var they can be reassigned later.
 */
data class AgentsSearchResponseDto(
    @field:SerializedName("search") val search: AgentsSearchExDto? = null,
    @field:SerializedName("results") val results: List<AgentSearchScoringResDto>? = null,
    var agentsInfo: List<AccountDto>?,
    var agenciesInfo: List<AccountDto>?,
    var agentsUserInfo: List<UserDto>?,
    @field:SerializedName("searchRadius") val searchRadius: Int? = null,
    @field:SerializedName("metricsScoring") val metricsScoring: MetricsScoringDto? = null,
    @field:SerializedName("maxScore") val maxScore: Double? = null,
    @field:SerializedName("total") val total: Int? = null
)
