package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field defaults to null except two. `classes` starts as PropertyListing and UnitListing,
 * and `luxury` starts as false; pass null explicitly to unset them. The property `views` is
 * annotated with "viewLandscapes", not its own name.
 */
data class ReqListingsFilterDto(
    @c_2("location") var location: LocationDto? = null,
    @c_2("transactionType") var transactionType: String? = null,
    @c_2("types") var types: List<String>? = null,
    @c_2("accountId") var accountId: Long? = null,
    @c_2("agentUserId") var agentUserId: Long? = null,
    @c_2("price") var price: MinMaxFloatDto? = null,
    @c_2("area") var area: ReqAreaFilterDto? = null,
    @c_2("numberOf") var numberOf: ReqNumberOfFilterDto? = null,
    @c_2("floors") var floors: List<String>? = null,
    @c_2("amenities") var amenities: List<String>? = null,
    @c_2("proximities") var proximities: List<String>? = null,
    @c_2("classes") var classes: List<String>? = listOf("PropertyListing", "UnitListing"),
    @c_2("luxury") var luxury: Boolean? = false,
    @c_2("subTypes") var subTypes: List<String>? = null,
    @c_2("viewLandscapes") var views: List<String>? = null,
    @c_2("orientations") var orientations: List<String>? = null,
    @c_2("preferredAmenities") var preferredAmenities: List<String>? = null,
    @c_2("preferredProximities") var preferredProximities: List<String>? = null,
    @c_2("preferredViewLandscapes") var preferredViewLandscapes: List<String>? = null,
    @c_2("viewTypes") var viewTypes: List<String>? = null,
    @c_2("preferredViewTypes") var preferredViewTypes: List<String>? = null,
)
