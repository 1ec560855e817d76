/*
 * Holds the scoring metrics read from JSON through Gson, with each field mapped to a capitalized
 * key. Every metric is a nullable Double, including flag-like and date-like keys such as
 * HasNameAndPicture, LastLoginDate and IsGlobalAgent, which arrive as numbers.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * No property has a default, so a key missing from the JSON leaves that metric null. Callers must
 * handle null before doing arithmetic.
 */
data class MetricsScoringDto(
    @SerializedName("NumSellerLeads3Months")
    val numSellerLeads3Months: Double?,
    @SerializedName("SellerLeadsAcceptanceRate3Months")
    val sellerLeadsAcceptanceRate3Months: Double?,
    @SerializedName("HasNameAndPicture")
    val hasNameAndPicture: Double?,
    @SerializedName("NumListingsElite")
    val numListingsElite: Double?,
    @SerializedName("NumListingsLuxury")
    val numListingsLuxury: Double?,
    @SerializedName("ListingsCountInSearchArea")
    val listingsCountInSearchArea: Double?,
    @SerializedName("ProfileCompleted")
    val profileCompleted: Double?,
    @SerializedName("ListingsMedianPrice")
    val listingsMedianPrice: Double?,
    @SerializedName("NumListingsHighlight")
    val numListingsHighlight: Double?,
    @SerializedName("LastLoginDate")
    val lastLoginDate: Double?,
    @SerializedName("NumListingsPremium")
    val numListingsPremium: Double?,
    @SerializedName("NearestListingDistance")
    val nearestListingDistance: Double?,
    @SerializedName("InternalRating")
    val internalRating: Double?,
    @SerializedName("IsGlobalAgent")
    val isGlobalAgent: Double?,
)
