package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Coordinates and placeId are each optional; nothing here requires either one.
 */
data class AgentSearchLocationDto(
    @field:JsonName("latitude") val latitude: Double?,
    @field:JsonName("longitude") val longitude: Double?,
    @field:JsonName("placeId") val placeId: String?
)
