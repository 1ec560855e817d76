package com.solsaria.features.datatracking.data

import search.filters.SearchLocationType

/**
 * SearchStatsData is a data class representing search statistics for a property search.
 * It contains various attributes related to location, property type, amenities,
 * price range, and other search criteria.
 *
 */
data class SearchStatsData(
    val admAreaLevel1: String = "",
    val admAreaLevel2: String = "",
    val country: String = "",
    val locality: String = "",
    val postalcode: String = "",
    val propertyType: String = "",
    val numberOfResults: String = "",
    val numberOfNewResults: String = "",
    val amenities: String = "",
    val proximities: String = "",
    val viewLandscapes: String = "",
    val orientations: String = "",
    val wishedAmenities: String = "",
    val wishedProximities: String = "",
    val wishedViewLandscapes: String = "",
    val numberOfRoomsMin: String = "",
    val numberOfBedroomsMin: String = "",
    val numberOfBathroomsMin: String = "",
    val priceMin: String = "",
    val priceMax: String = "",
    val viewTypes: String = "",
    val wishedViewTypes: String = "",
    val locationType: SearchLocationType? = null,
    val locationTypeText: String = "",
)
