/*
 * Holds one nullable Double for each agent metric, such as seller leads, listing counts by tier,
 * last login date and internal rating.
 */
package com.solsaria.features.agentsperlocation.domain.models

/**
 * No field has a default, so every one of the fourteen values must be passed when constructing.
 */
data class MetricsScoring(
    val numSellerLeads3Months: Double?,
    val sellerLeadsAcceptanceRate3Months: Double?,
    val hasNameAndPicture: Double?,
    val numListingsElite: Double?,
    val numListingsLuxury: Double?,
    val listingsCountInSearchArea: Double?,
    val profileCompleted: Double?,
    val listingsMedianPrice: Double?,
    val numListingsHighlight: Double?,
    val lastLoginDate: Double?,
    val numListingsPremium: Double?,
    val nearestListingDistance: Double?,
    val internalRating: Double?,
    val isGlobalAgent: Double?
)
