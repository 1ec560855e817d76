/*
 * Models a listing filter block read from JSON, with each field bound to its key by the serialized
 * name. Transaction type, property types and location are declared non-null. Every other criterion
 * is nullable and stays null when its key is absent. Most criteria are lists of RepoValueDto. The
 * exceptions are classes, which holds plain strings, luxury, which is a Boolean flag, and price,
 * area and numberOf, which use their own range or count types.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Amenities, proximities, view landscapes and view types each have a plain list and a preferred
 * list, stored under separate JSON keys.
 */
data class ResListingsFilterDto(
    @SerializedName("transactionType") var transactionType: RepoValueDto,
    @SerializedName("types") var types: List<RepoValueDto>,
    @SerializedName("accountId") var accountId: Long? = null,
    @SerializedName("agentUserId") var agentUserId: Long? = null,
    @SerializedName("location") var location: LocationDto,
    @SerializedName("price") var price: MinMaxFloatDto? = null,
    @SerializedName("area") var area: AreaFilterDto? = null,
    @SerializedName("numberOf") var numberOf: NumberOfFilterDto? = null,
    @SerializedName("floors") var floors: List<RepoValueDto>? = null,
    @SerializedName("amenities") var amenities: List<RepoValueDto>? = null,
    @SerializedName("proximities") var proximities: List<RepoValueDto>? = null,
    @SerializedName("classes") var classes: List<String>? = null,
    @SerializedName("subTypes") var subTypes: List<RepoValueDto>? = null,
    @SerializedName("viewLandscapes") var viewLandscapes: List<RepoValueDto>? = null,
    @SerializedName("luxury") var luxury: Boolean? = null,
    @SerializedName("orientations") var orientations: List<RepoValueDto>? = null,
    @SerializedName("preferredAmenities") var preferredAmenities: List<RepoValueDto>? = null,
    @SerializedName("preferredProximities") var preferredProximities: List<RepoValueDto>? = null,
    @SerializedName("preferredViewLandscapes") var preferredViewLandscapes: List<RepoValueDto>? = null,
    @SerializedName("viewTypes") var viewTypes: List<RepoValueDto>? = null,
    @SerializedName("preferredViewTypes") var preferredViewTypes: List<RepoValueDto>? = null
)
