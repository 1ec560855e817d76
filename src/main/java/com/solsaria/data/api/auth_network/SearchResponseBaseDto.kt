/*
 * Carries one search and its results as the create, fetch, patch and preview calls return them.
 * The counters default to zero, while search, listings, facets and projects default to null, so
 * callers check for null before use. unreadTotal and the price totals also appear inside search.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class SearchResponseBaseDto(
    @SerializedName("search") var search: RespSearchDto? = null,
    @SerializedName("unreadTotal") var unreadTotal: Int = 0,
    @SerializedName("priceDropsTotal") var priceDropsTotal: Int = 0,
    @SerializedName("priceIncreasesTotal") var priceIncreasesTotal: Int = 0,
    @SerializedName("total") var total: Int = 0,
    @SerializedName("nearbyTotal") var nearbyTotal: Int = 0,
    @SerializedName("listings") var listings: List<ListingDto>? = null,
    @SerializedName("facets") var facets: FacetsDto? = null,
    @SerializedName("projects") var projects: List<ProjectDto>? = null
)
