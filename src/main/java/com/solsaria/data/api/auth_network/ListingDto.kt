/*
 * Holds one listing as Gson reads it from JSON, with each annotated property bound to the JSON key
 * named in its @SerializedName. Nearly every property is nullable, so a missing key does not make
 * parsing fail. Nested values are kept as their own DTO types, and localized text is kept as lists
 * of LocalizedTextDto. Several var properties, some with no annotation, can be set after parsing.
 * Two computed getters classify the listing from its class string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName
import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.model.entity.ListingDetails

data class ListingDto(
    @SerializedName("id")
    val id: Long,
    @SerializedName("resources")
    val resources: ResourcesDto? = null,
    @SerializedName("type")
    val type: RepoValueDto? = null,
    @SerializedName("subType")
    val subType: RepoValueDto? = null,
    @SerializedName("transactionType")
    val transactionType: RepoValueDto? = null,
    @SerializedName("price")
    val price: PriceDto? = null,
    @SerializedName("location")
    val location: LocationRespDto? = null,
    @SerializedName("floor")
    val floor: RepoValueDto? = null,
    @SerializedName("numberOf")
    val numberOf: Map<String, Double>? = null,
    @SerializedName("area")
    val area: AreaDto? = null,
    @SerializedName("title")
    val title: List<LocalizedTextDto>? = null,
    @SerializedName("descriptionFull")
    val descriptionFull: List<LocalizedTextDto>? = null,
    @SerializedName("featuresFull")
    val featuresFull: List<LocalizedTextDto>? = null,
    @SerializedName("incentives")
    val incentives: TitledTextDto? = null,
    @SerializedName("paymentTerms")
    val paymentTerms: List<LocalizedTextDto>? = null,
    @SerializedName("automaticTitle")
    val automaticTitle: String? = null,
    @SerializedName("availabilityDate")
    val availabilityDate: String? = null,
    @SerializedName("amenities")
    val amenities: List<RepoItemDto>? = null,
    @SerializedName("proximities")
    val proximities: List<RepoItemDto>? = null,
    @SerializedName("mls")
    val mls: MlsDto? = null,
    @SerializedName("relatedAccounts")
    val relatedAccounts: List<RelatedAccountItemDto>? = null,
    @SerializedName("class")
    val listingClass: String? = null,
    @SerializedName("projectId")
    val projectId: Long? = null,
    @SerializedName("extractedData")
    val extractedData: ExtractedDataDto? = null,
    @SerializedName("timezone")
    val timezone: TimeZoneDto? = null,
    @SerializedName("auction")
    val auction: AuctionDto? = null,
    @SerializedName("openHouse")
    val openHouse: List<OpenHouseDatesDto>? = null,
    @SerializedName("constructionType")
    val constructionType: RepoValueDto? = null,
    @SerializedName("condition")
    val condition: RepoValueDto? = null,
    @SerializedName("standing")
    val standing: RepoValueDto? = null,
    @SerializedName("environment")
    val environment: List<RepoValueDto>? = null,
    @SerializedName("constructionYear")
    val constructionYear: Int? = null,
    @SerializedName("renovationYear")
    val renovationYear: Int? = null,
    @SerializedName("constructionSchedule")
    val constructionSchedule: ConstructionScheduleDto? = null,
    @SerializedName("heating")
    val heating: HeatingDto? = null,
    @SerializedName("hotWater")
    val hotWater: HotWaterDto? = null,
    @SerializedName("orientation")
    val orientation: List<RepoValueDto>? = null,
    @SerializedName("views")
    val views: List<ViewsDto>? = null,
    @SerializedName("createdByAccountId")
    val createdByAccountId: Long? = null,
    @SerializedName("updatedByAccountId")
    val updatedByAccountId: Long? = null,
    @SerializedName("accounts")
    val accounts: List<Int>? = null,
    @SerializedName("reference")
    val reference: String? = null,
    @SerializedName("originalUrl")
    val originalUrl: String? = null,
    @SerializedName("contactAccountId")
    val contactAccountId: Long? = null,
    @SerializedName("showContact")
    var showContact: Boolean? = true,
    @SerializedName("contactUsers")
    val contactUsers: List<ContactUserDto>? = null,
    @SerializedName("category")
    var category: CategoryDto? = null,
    @SerializedName("favorite")
    val favorite: Boolean? = null,
    @SerializedName("isArchived")
    val isArchived: Boolean? = null,
    @SerializedName("contactAgencyAvatar")
    var contactAgencyLogo: String? = null,
    @SerializedName("contactAgencyName")
    var contactAgencyName: String? = null,
    var contactUserIsGlobalAgent: Boolean? = null,
    @SerializedName("isUnread")
    var isUnread: Boolean? = false,
    @SerializedName("publicationDate")
    val publicationDate: String? = null,
    @SerializedName("energyCostsPerYear")
    val energyCostsPerYear: EnergyCostsDto? = null,
    @SerializedName("ratings")
    val ratings: List<EnergyRatingDto>? = null,
    @SerializedName("automaticName")
    val automaticName: String?,
    @SerializedName("automaticNames")
    val automaticNames: List<LocalizedTextDto>? = null,
    @SerializedName("name")
    val name: List<LocalizedTextDto>? = null,
    @SerializedName("developerAccountLogo")
    var developerAccountLogo : String? = null,
    @SerializedName("logo")
    var logo: LogoDto? = null,
    @SerializedName("missingAmenities")
    val missingAmenities: List<String>? = null,
    @SerializedName("missingProximities")
    val missingProximities: List<String>? = null,
    @SerializedName("missingViewLandscapes")
    val missingViewLandscapes: List<String>? = null,
    @SerializedName("missingViewTypes")
    val missingViewTypes: List<String>? = null,
    var units: List<ListingDetails>? = null,
    var showMoreContactDetails: Boolean? = true,
    var repoAmenitiesMap: Map<String,String>? = null,
    var repoViewsMap: Map<String,String>? = null

) {
    // Compares listingClass, read from the JSON key "class", with an exact, case-sensitive string.
    // A null or differently spelled value makes this getter and the next one both false. Example:
    // "ProjectListing" gives true here and false on the next line, so at most one of the two is
    // ever true.
    val isProjectListing get() = listingClass == "ProjectListing"
    // Like the getter above, this is computed on each access and is declared in the class body. It
    // is therefore not part of the generated equals, hashCode, toString or copy.
    val isUnitListing get() = listingClass == "UnitListing"
}
