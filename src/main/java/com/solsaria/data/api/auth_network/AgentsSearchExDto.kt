/*
 * Gson model of an agent search, held as search in AgentsSearchResponseDto. It groups the filters,
 * scoringData and parameters objects with plain currency and mode strings.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentsSearchExDto(
    @field:SerializedName("filters") val filters: AgentSearchFiltersDto?,
    @field:SerializedName("scoringData") val scoringData: AgentsSearchScoringDto?,
    @field:SerializedName("currencyId") val currencyId: String?,
    @field:SerializedName("parameters") val parameters: AgentSearchParamDto?,
    @field:SerializedName("mode") val mode: String?
)
