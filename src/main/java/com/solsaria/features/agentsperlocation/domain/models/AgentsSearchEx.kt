/*
 * Groups an agent search's filters, scoring data, currency id, parameters and mode, all nullable.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentsSearchEx(
    val filters: AgentSearchFilters?,
    val scoringData: AgentsSearchScoring?,
    val currencyId: String?,
    val parameters: AgentSearchParam?,
    val mode: String?
)
