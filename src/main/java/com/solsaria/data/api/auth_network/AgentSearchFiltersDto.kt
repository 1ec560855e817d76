/*
 * Gson model of the filters part of an agent search, held as filters in AgentsSearchExDto.
 * Location is its own object, and the two agent lists hold AgentIdDto entries.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentSearchFiltersDto(
    @field:SerializedName("location") val location: AgentSearchLocationDto?,
    @field:SerializedName("country") val country: String?,
    @field:SerializedName("suggestedAgents") val suggestedAgents: List<AgentIdDto>?,
    @field:SerializedName("rejectedAgents") val rejectedAgents: List<AgentIdDto>?,
    @field:SerializedName("hasInternalRating") val hasInternalRating: Boolean?
)
