/*
 * Holds one project record as read from the network. Each constructor property annotated with
 * @field:SerializedName is matched by Gson to the JSON key in its annotation, so renaming a Kotlin
 * property leaves parsing unchanged, while editing a key string changes which JSON value fills it.
 * Text arrives both as single strings and as LocalizedTextDto lists, and nested objects are other
 * DTO types filled the same way. Only id and reference have no default value, so every other
 * property may be left out of a Kotlin constructor call. The trailing var properties without
 * annotations hold domain objects and lookup maps that callers can assign after the object exists.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.model.entity.CompanyDetails
import com.solsaria.model.entity.ListingDetails
import com.google.gson.annotations.SerializedName

/**
 * The JSON key "class" lands in listingClass; a Kotlin property cannot be called class without
 * backticks, so the annotation alone carries that key. Among the annotated properties, only logo,
 * developerAccountLogo and showContact are var, so those three can be replaced in place without
 * copy(). When the object is built through the constructor, showContact and showMoreContactDetails
 * default to true, isUnread defaults to false, and every other optional property defaults to null.
 * As a data class, its equals, hashCode and copy cover every constructor property, mutable ones
 * included, so assigning units or companies later changes the hash of an instance already used as
 * a set element or map key.
 */
data class ProjectDto(
    @field:SerializedName("id")
    val id: Long,
    @field:SerializedName("price")
    val price: PriceProjectDto? = null,
    @field:SerializedName("automaticTitle")
    val automaticTitle: String? = null,
    @field:SerializedName("automaticTitles")
    val automaticTitles: List<LocalizedTextDto>? = null,
    @field:SerializedName("automaticName")
    val automaticName: String? = null,
    @field:SerializedName("automaticNames")
    val automaticNames: List<LocalizedTextDto>? = null,
    @field:SerializedName("name")
    val name: List<LocalizedTextDto>? = null,
    @field:SerializedName("title")
    val title: List<LocalizedTextDto>? = null,
    @field:SerializedName("descriptionFull")
    val descriptionFull: List<LocalizedTextDto>? = null,
    @field:SerializedName("featuresFull")
    val featuresFull: List<LocalizedTextDto>? = null,
    @field:SerializedName("incentives")
    val incentives: TitledTextDto? = null,
    @field:SerializedName("paymentTerms")
    val paymentTerms: List<LocalizedTextDto>? = null,
    @field:SerializedName("logo")
    var logo: LogoDto? = null,
    @field:SerializedName("location")
    val location: LocationRespDto? = null,
    @field:SerializedName("resources")
    val resources: ResourcesDto? = null,
    @field:SerializedName("transactionTypes")
    val transactionTypes: List<RepoValueDto>? = null,
    @field:SerializedName("construction")
    val construction: ConstructionDto? = null,
    @field:SerializedName("numberOf")
    val numberOf: Map<String, Double>? = null,
    @field:SerializedName("area")
    val area: ProjectAreaDto? = null,
    @field:SerializedName("saleStatus")
    val saleStatus: RepoValueDto? = null,
    @field:SerializedName("rentStatus")
    val rentStatus: RepoValueDto? = null,
    @field:SerializedName("ownership")
    val ownership: List<RepoItemDto>? = null,
    @field:SerializedName("amenities")
    val amenities: List<RepoItemDto>? = null,
    @field:SerializedName("proximities")
    val proximities: List<RepoItemDto>? = null,
    @field:SerializedName("views")
    val views: List<ViewsDto>? = null,
    @field:SerializedName("unitTypes")
    val unitTypes: List<RepoItemDto>? = null,
    @field:SerializedName("extractedData")
    val extractedData: ExtractedDataDto? = null,
    @field:SerializedName("orientation")
    val orientation: List<RepoValueDto>? = null,
    @field:SerializedName("isArchived")
    val isArchived: Boolean? = null,
    @field:SerializedName("developerAccountId")
    val developerAccountId: Long? = null,
    @field:SerializedName("originalId")
    val originalId: String? = null,
    @field:SerializedName("originalUrl")
    val originalUrl: String? = null,
    @field:SerializedName("projectCompanies")
    val projectCompanies: List<Long>? = null,
    @field:SerializedName("class")
    val listingClass: String? = null,
    @field:SerializedName("websiteUrl")
    val websiteUrl: String? = null,
    @field:SerializedName("creationDate")
    val creationDate: String? = null,
    @field:SerializedName("relatedAccounts")
    val relatedAccounts: List<RelatedAccountItemDto>? = null,
    @field:SerializedName("favorite")
    val favorite: Boolean? = null,
    @field:SerializedName("reference")
    val reference: String,
    @field:SerializedName("developerAccountLogo")
    var developerAccountLogo: String? = null,
    @field:SerializedName("createdByAccountId")
    val createdByAccountId: Long? = null,
    @field:SerializedName("updatedByAccountId")
    val updatedByAccountId: Long? = null,
    @field:SerializedName("showContact")
    var showContact: Boolean? = true,
    @field:SerializedName("contactUsers")
    val contactUsers: List<ContactUserDto>? = null,
    @field:SerializedName("missingAmenities")
    val missingAmenities: List<String>? = null,
    @field:SerializedName("missingProximities")
    val missingProximities: List<String>? = null,
    @field:SerializedName("missingViewLandscapes")
    val missingViewLandscapes: List<String>? = null,
    @field:SerializedName("missingViewTypes")
    val missingViewTypes: List<String>? = null,
    var units: List<ListingDetails>? = null,
    var companies: List<CompanyDetails>? = null,
    var showMoreContactDetails: Boolean? = true,
    var isUnread: Boolean? = false,
    var repoAmenitiesMap: Map<String, String>? = null,
    var repoViewsMap: Map<String, String>? = null,
)
