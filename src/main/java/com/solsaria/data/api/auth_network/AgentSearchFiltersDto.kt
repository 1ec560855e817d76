package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Every field is nullable, so a key missing from the JSON gives null instead of a decode failure.
 */
data class AgentSearchFiltersDto(
    @field:JsonName("location") val location: AgentSearchLocationDto?,
    @field:JsonName("country") val country: String?,
    @field:JsonName("suggestedAgents") val suggestedAgents: List<AgentIdDto>?,
    @field:JsonName("rejectedAgents") val rejectedAgents: List<AgentIdDto>?,
    @field:JsonName("hasInternalRating") val hasInternalRating: Boolean?
)
