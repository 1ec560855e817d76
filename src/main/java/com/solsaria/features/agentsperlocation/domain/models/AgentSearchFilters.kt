/*
 * Search filters: location, country, suggested and rejected agent id lists, and an internal-rating
 * flag.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentSearchFilters(
    val location: AgentSearchLocation?,
    val country: String?,
    val suggestedAgents: List<AgentId>?,
    val rejectedAgents: List<AgentId>?,
    val hasInternalRating: Boolean?,
)
