/*
 * Holds one listing's location, type and pricing, where only the admin areas, previous price and
 * difference may be null.
 */
package com.solsaria.features.datatracking.data

data class ListingStatsData(
    val admAreaLevel1: String?,
    val admAreaLevel2: String?,
    val country: String,
    val locality: String,
    val postalcode: String,
    val propertyType: String,
    val price: String,
    val previousPrice: String?,
    val priceDifference: String?
)
