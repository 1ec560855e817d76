package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Both bounds may be null, and nothing checks min against max.
 */
data class AgentsSearchScoringDto(
    @field:JsonName("valuationPriceMin") val valuationPriceMin: Double?,
    @field:JsonName("valuationPriceMax") val valuationPriceMax: Double?,
    @field:JsonName("propertyType") val propertyType: String?
)
