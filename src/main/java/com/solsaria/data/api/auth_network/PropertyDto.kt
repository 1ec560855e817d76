package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field is nullable and defaults to null, so PropertyDto() is valid and callers must
 * null-check each value. portalId is the only var and can be set after construction; since this is
 * a data class, changing it also changes equals and hashCode, so avoid mutating an instance held
 * in a hash set. Dates stay raw strings.
 */
data class PropertyDto(
    @c_2("id")
    val id: Long? = null,
    @c_2("creationDate")
    val creationDate: String? = null,
    @c_2("createdByProfileId")
    val createdByProfileId: Long? = null,
    @c_2("updatedByProfileId")
    val updatedByProfileId: Long? = null,
    @c_2("updateDate")
    val updateDate: String? = null,
    @c_2("createdByAccountId")
    val createdByAccountId: Long? = null,
    @c_2("updatedByAccountId")
    val updatedByAccountId: Long? = null,
    @c_2("isArchived")
    val isArchived: Boolean? = null,
    @c_2("location")
    val location: PropertyLocationRespDto? = null,
    @c_2("propertyType")
    val propertyType: String? = null,
    @c_2("propertySubType")
    val propertySubType: String? = null,
    @c_2("numberOf")
    val numberOf: RoomsCountDto? = null,
    @c_2("area")
    val area: PropertyAreaDto? = null,
    @c_2("constructionYear")
    val constructionYear: Int? = null,
    @c_2("condition")
    val condition: String? = null,
    @c_2("sellingIntent")
    val sellingIntent: String? = null,
    @c_2("price")
    val price: PriceGuessDto? = null,
    @c_2("expectedPrice")
    val expectedPrice: List<ExpectedPriceDto>? = null,
    @c_2("amenities")
    val amenities: List<String>? = null,
    @c_2("portalId")
    var portalId: Long? = null,
    @c_2("sellingMode")
    val sellingMode: String? = null,
    @c_2("qualificationStatus")
    val qualificationStatus: String? = null,
    @c_2("origin")
    val origin: String? = null,
    @c_2("referer")
    val referer: String? = null,
    @c_2("latestValuation")
    val latestValuation: ValuationDto? = null,
    @c_2("firstValuation")
    val firstValuation: ValuationDto? = null,
    @c_2("productOfferings")
    val productOfferings: List<ProductOfferingDto>? = null,
    @c_2("nextValuationDate")
    val nextValuationDate: String? = null,
    @c_2("notificationsEnabled")
    val notificationsEnabled: Boolean? = null,
)
