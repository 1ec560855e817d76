/*
 * Maps one property record from JSON through Gson, covering audit metadata, location, type and
 * subtype, room counts, area, condition, selling details, prices, valuations, product offerings
 * and notification preference. Every field is nullable with a null default, so Kotlin emits a
 * no-argument constructor for Gson and any key absent from the payload stays null. Dates such as
 * creationDate, updateDate and nextValuationDate arrive as raw strings and are not parsed here.
 * Nested objects and lists map through their own DTO types.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * As a data class, its equals and hashCode compare all fields, including nested DTOs and lists.
 * portalId is the only var, so it alone can be reassigned after parsing.
 */
data class PropertyDto(
    @SerializedName("id")
    val id: Long? = null,
    @SerializedName("creationDate")
    val creationDate: String? = null,
    @SerializedName("createdByProfileId")
    val createdByProfileId: Long? = null,
    @SerializedName("updatedByProfileId")
    val updatedByProfileId: Long? = null,
    @SerializedName("updateDate")
    val updateDate: String? = null,
    @SerializedName("createdByAccountId")
    val createdByAccountId: Long? = null,
    @SerializedName("updatedByAccountId")
    val updatedByAccountId: Long? = null,
    @SerializedName("isArchived")
    val isArchived: Boolean? = null,
    @SerializedName("location")
    val location: PropertyLocationRespDto? = null,
    @SerializedName("propertyType")
    val propertyType: String? = null,
    @SerializedName("propertySubType")
    val propertySubType: String? = null,
    @SerializedName("numberOf")
    val numberOf: RoomsCountDto? = null,
    @SerializedName("area")
    val area: PropertyAreaDto? = null,
    @SerializedName("constructionYear")
    val constructionYear: Int? = null,
    @SerializedName("condition")
    val condition: String? = null,
    @SerializedName("sellingIntent")
    val sellingIntent: String? = null,
    @SerializedName("price")
    val price: PriceGuessDto? = null,
    @SerializedName("expectedPrice")
    val expectedPrice: List<ExpectedPriceDto>? = null,
    @SerializedName("amenities")
    val amenities: List<String>? = null,
    @SerializedName("portalId")
    var portalId: Long? = null,
    @SerializedName("sellingMode")
    val sellingMode: String? = null,
    @SerializedName("qualificationStatus")
    val qualificationStatus: String? = null,
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("referer")
    val referer: String? = null,
    @SerializedName("latestValuation")
    val latestValuation: ValuationDto? = null,
    @SerializedName("firstValuation")
    val firstValuation: ValuationDto? = null,
    @SerializedName("productOfferings")
    val productOfferings: List<ProductOfferingDto>? = null,
    @SerializedName("nextValuationDate")
    val nextValuationDate: String? = null,
    @SerializedName("notificationsEnabled")
    val notificationsEnabled: Boolean? = null,
)
