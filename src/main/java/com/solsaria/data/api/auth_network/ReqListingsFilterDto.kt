/*
 * Describes the listings filter sent in requests: location, transaction type, price, area and
 * room-count ranges, plus lists of types, amenities, views and preferred features.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Fields are vars so a filter can be filled in step by step. All but two default to null, and with
 * Gson's default settings null fields are left out of the JSON. classes defaults to
 * PropertyListing and UnitListing and luxury defaults to false, so both are sent unless they are
 * changed or set to null. The property views is written under the key viewLandscapes.
 */
data class ReqListingsFilterDto(
    @SerializedName("location") var location: LocationDto? = null,
    @SerializedName("transactionType") var transactionType: String? = null,
    @SerializedName("types") var types: List<String>? = null,
    @SerializedName("accountId") var accountId: Long? = null,
    @SerializedName("agentUserId") var agentUserId: Long? = null,
    @SerializedName("price") var price: MinMaxFloatDto? = null,
    @SerializedName("area") var area: ReqAreaFilterDto? = null,
    @SerializedName("numberOf") var numberOf: ReqNumberOfFilterDto? = null,
    @SerializedName("floors") var floors: List<String>? = null,
    @SerializedName("amenities") var amenities: List<String>? = null,
    @SerializedName("proximities") var proximities: List<String>? = null,
    @SerializedName("classes") var classes: List<String>? = listOf("PropertyListing", "UnitListing"),
    @SerializedName("luxury") var luxury: Boolean? = false,
    @SerializedName("subTypes") var subTypes: List<String>? = null,
    @SerializedName("viewLandscapes") var views: List<String>? = null,
    @SerializedName("orientations") var orientations: List<String>? = null,
    @SerializedName("preferredAmenities") var preferredAmenities: List<String>? = null,
    @SerializedName("preferredProximities") var preferredProximities: List<String>? = null,
    @SerializedName("preferredViewLandscapes") var preferredViewLandscapes: List<String>? = null,
    @SerializedName("viewTypes") var viewTypes: List<String>? = null,
    @SerializedName("preferredViewTypes") var preferredViewTypes: List<String>? = null,
)
