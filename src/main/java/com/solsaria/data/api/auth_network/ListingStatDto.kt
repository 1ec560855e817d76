package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The counts and medianPrice are nullable Strings, not numbers, so readers must handle null or
 * non-numeric text.
 */
data class ListingStatDto(
    @c_2("accountId") val accountId: String? = null,
    @c_2("numberOfListings") val numberOfListings: String? = null,
    @c_2("numberOfListingsRent") val numberOfListingsRent: String? = null,
    @c_2("numberOfListingsSell") val numberOfListingsSell: String? = null,
    @c_2("numberOfListingsLuxury") val numberOfListingsLuxury: String? = null,
    @c_2("numberOfPowerBuyerEligibleListings") val numberOfPowerBuyerEligibleListings: String? = null,
    @c_2("medianPrice") val medianPrice: String? = null,
)
