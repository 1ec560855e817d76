/*
 * Listing statistics for one account: counts by rent, sale, luxury and power-buyer eligibility,
 * plus a median price.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Every figure, counts and median price alike, is a nullable String rather than a number, so
 * callers must parse it and handle null or non-numeric text.
 */
data class ListingStatDto(
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("numberOfListings") val numberOfListings: String? = null,
    @SerializedName("numberOfListingsRent") val numberOfListingsRent: String? = null,
    @SerializedName("numberOfListingsSell") val numberOfListingsSell: String? = null,
    @SerializedName("numberOfListingsLuxury") val numberOfListingsLuxury: String? = null,
    @SerializedName("numberOfPowerBuyerEligibleListings") val numberOfPowerBuyerEligibleListings: String? = null,
    @SerializedName("medianPrice") val medianPrice: String? = null,
)
