package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * The three info lists have no JsonName and no default, so every constructor call must pass them;
 * as var they can be reassigned later.
 */
data class AgentsSearchResponseDto(
    @field:JsonName("search") val search: AgentsSearchExDto? = null,
    @field:JsonName("results") val results: List<AgentSearchScoringResDto>? = null,
    var agentsInfo: List<AccountDto>?,
    var agenciesInfo: List<AccountDto>?,
    var agentsUserInfo: List<UserDto>?,
    @field:JsonName("searchRadius") val searchRadius: Int? = null,
    @field:JsonName("metricsScoring") val metricsScoring: MetricsScoringDto? = null,
    @field:JsonName("maxScore") val maxScore: Double? = null,
    @field:JsonName("total") val total: Int? = null
)
