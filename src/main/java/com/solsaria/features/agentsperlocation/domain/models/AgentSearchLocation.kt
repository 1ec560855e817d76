/*
 * A search location given by coordinates and a place id, each nullable.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentSearchLocation(
    val latitude: Double?,
    val longitude: Double?,
    val placeId: String?,
)
