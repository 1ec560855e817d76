/*
 * Gson model of the scoring inputs held as scoringData in AgentsSearchExDto: a valuation price
 * range and a property type.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentsSearchScoringDto(
    @field:SerializedName("valuationPriceMin") val valuationPriceMin: Double?,
    @field:SerializedName("valuationPriceMax") val valuationPriceMax: Double?,
    @field:SerializedName("propertyType") val propertyType: String?
)
