package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * mode and currencyId are plain strings; no allowed set is enforced here.
 */
data class AgentsSearchExDto(
    @field:JsonName("filters") val filters: AgentSearchFiltersDto?,
    @field:JsonName("scoringData") val scoringData: AgentsSearchScoringDto?,
    @field:JsonName("currencyId") val currencyId: String?,
    @field:JsonName("parameters") val parameters: AgentSearchParamDto?,
    @field:JsonName("mode") val mode: String?
)
