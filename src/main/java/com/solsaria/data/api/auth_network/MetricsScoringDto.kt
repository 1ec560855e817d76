package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field, flags and lastLoginDate included, is a nullable Double with no default, so each
 * constructor call must pass all fourteen values.
 */
data class MetricsScoringDto(
    @c_2("NumSellerLeads3Months")
    val numSellerLeads3Months: Double?,
    @c_2("SellerLeadsAcceptanceRate3Months")
    val sellerLeadsAcceptanceRate3Months: Double?,
    @c_2("HasNameAndPicture")
    val hasNameAndPicture: Double?,
    @c_2("NumListingsElite")
    val numListingsElite: Double?,
    @c_2("NumListingsLuxury")
    val numListingsLuxury: Double?,
    @c_2("ListingsCountInSearchArea")
    val listingsCountInSearchArea: Double?,
    @c_2("ProfileCompleted")
    val profileCompleted: Double?,
    @c_2("ListingsMedianPrice")
    val listingsMedianPrice: Double?,
    @c_2("NumListingsHighlight")
    val numListingsHighlight: Double?,
    @c_2("LastLoginDate")
    val lastLoginDate: Double?,
    @c_2("NumListingsPremium")
    val numListingsPremium: Double?,
    @c_2("NearestListingDistance")
    val nearestListingDistance: Double?,
    @c_2("InternalRating")
    val internalRating: Double?,
    @c_2("IsGlobalAgent")
    val isGlobalAgent: Double?,
)
