/*
 * Carries a valuation price range and property type, each nullable.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentsSearchScoring(
    val valuationPriceMin: Double?,
    val valuationPriceMax: Double?,
    val propertyType: String?,
)
