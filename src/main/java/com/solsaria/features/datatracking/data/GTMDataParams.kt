/*
 * Holds one set of tracking parameters as a plain value. Identity, session, screen and listing
 * fields are required text, while lead, project, unit, map, social, user-type and the nested
 * search and listing data may be null.
 */
package com.solsaria.features.datatracking.data

/**
 * favStateChange is the only Boolean, so flags such as userIsLoggedIn and isTestEnvironment are
 * carried as strings.
 */
data class GTMDataParams(
    val countryISO: String,
    val ipAddress: String,
    val isTestEnvironment: String,
    val listingClass: String,
    val screenName: String,
    val searchId: String,
    val searchIsSaved: String,
    val userAgent: String,
    val userAuthenticationState: String,
    val userCurrencyId: String,
    val userIsLoggedIn: String,
    val userLanguage: String,
    val userProfileId: String,
    val deviceLanguage: String,
    val listingId: String,
    val listingCategoryId: String,
    val leadId: String?,
    val projectId: String?,
    val unitId: String?,
    val favStateChange: Boolean?,
    val mapAction: String?,
    val transactionType: String?,
    val searchData: SearchStatsData?,
    val listingData: ListingStatsData?,
    val userType: String?,
    val socialNetwork:String?,
    val screen: String?,
    val userId:String?
)
