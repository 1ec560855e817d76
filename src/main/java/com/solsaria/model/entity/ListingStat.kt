/*
 * Listing counts and a median price for one account, all stored as strings that default to empty,
 * so a no-argument instance is possible.
 */
package com.solsaria.model.entity

data class ListingStat(
    val accountId: String = "",
    val numberOfListings: String = "",
    val numberOfListingsRent: String = "",
    val numberOfListingsSell: String = "",
    val numberOfListingsLuxury: String = "",
    val numberOfPowerBuyerEligibleListings: String = "",
    val medianPrice: String = ""
)
