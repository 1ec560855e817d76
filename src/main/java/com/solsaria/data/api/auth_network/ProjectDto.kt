package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import com.solsaria.model.entity.CompanyDetails
import com.solsaria.model.entity.ListingDetails
import serialization.JsonKey

data class ProjectDto(
    @field:JsonKey("id")
    val id: Long,
    @field:JsonKey("price")
    val price: PriceProjectDto? = null,
    @field:JsonKey("automaticTitle")
    val automaticTitle: String? = null,
    @field:JsonKey("automaticTitles")
    val automaticTitles: List<LocalizedTextDto>? = null,
    @field:JsonKey("automaticName")
    val automaticName: String? = null,
    @field:JsonKey("automaticNames")
    val automaticNames: List<LocalizedTextDto>? = null,
    @field:JsonKey("name")
    val name: List<LocalizedTextDto>? = null,
    @field:JsonKey("title")
    val title: List<LocalizedTextDto>? = null,
    @field:JsonKey("descriptionFull")
    val descriptionFull: List<LocalizedTextDto>? = null,
    @field:JsonKey("featuresFull")
    val featuresFull: List<LocalizedTextDto>? = null,
    @field:JsonKey("incentives")
    val incentives: TitledTextDto? = null,
    @field:JsonKey("paymentTerms")
    val paymentTerms: List<LocalizedTextDto>? = null,
    @field:JsonKey("logo")
    var logo: LogoDto? = null,
    @field:JsonKey("location")
    val location: LocationRespDto? = null,
    @field:JsonKey("resources")
    val resources: ResourcesDto? = null,
    @field:JsonKey("transactionTypes")
    val transactionTypes: List<RepoValueDto>? = null,
    @field:JsonKey("construction")
    val construction: ConstructionDto? = null,
    @field:JsonKey("numberOf")
    val numberOf: Map<String, Double>? = null,
    @field:JsonKey("area")
    val area: ProjectAreaDto? = null,
    @field:JsonKey("saleStatus")
    val saleStatus: RepoValueDto? = null,
    @field:JsonKey("rentStatus")
    val rentStatus: RepoValueDto? = null,
    @field:JsonKey("ownership")
    val ownership: List<RepoItemDto>? = null,
    @field:JsonKey("amenities")
    val amenities: List<RepoItemDto>? = null,
    @field:JsonKey("proximities")
    val proximities: List<RepoItemDto>? = null,
    @field:JsonKey("views")
    val views: List<ViewsDto>? = null,
    @field:JsonKey("unitTypes")
    val unitTypes: List<RepoItemDto>? = null,
    @field:JsonKey("extractedData")
    val extractedData: ExtractedDataDto? = null,
    @field:JsonKey("orientation")
    val orientation: List<RepoValueDto>? = null,
    @field:JsonKey("isArchived")
    val isArchived: Boolean? = null,
    @field:JsonKey("developerAccountId")
    val developerAccountId: Long? = null,
    @field:JsonKey("originalId")
    val originalId: String? = null,
    @field:JsonKey("originalUrl")
    val originalUrl: String? = null,
    @field:JsonKey("projectCompanies")
    val projectCompanies: List<Long>? = null,
    @field:JsonKey("class")
    val listingClass: String? = null,
    @field:JsonKey("websiteUrl")
    val websiteUrl: String? = null,
    @field:JsonKey("creationDate")
    val creationDate: String? = null,
    @field:JsonKey("relatedAccounts")
    val relatedAccounts: List<RelatedAccountItemDto>? = null,
    @field:JsonKey("favorite")
    val favorite: Boolean? = null,
    @field:JsonKey("reference")
    val reference: String,
    @field:JsonKey("developerAccountLogo")
    var developerAccountLogo: String? = null,
    @field:JsonKey("createdByAccountId")
    val createdByAccountId: Long? = null,
    @field:JsonKey("updatedByAccountId")
    val updatedByAccountId: Long? = null,
    @field:JsonKey("showContact")
    var showContact: Boolean? = true,
    @field:JsonKey("contactUsers")
    val contactUsers: List<ContactUserDto>? = null,
    @field:JsonKey("missingAmenities")
    val missingAmenities: List<String>? = null,
    @field:JsonKey("missingProximities")
    val missingProximities: List<String>? = null,
    @field:JsonKey("missingViewLandscapes")
    val missingViewLandscapes: List<String>? = null,
    @field:JsonKey("missingViewTypes")
    val missingViewTypes: List<String>? = null,
    var units: List<ListingDetails>? = null,
    var companies: List<CompanyDetails>? = null,
    var showMoreContactDetails: Boolean? = true,
    var repoAmenitiesMap: Map<String, String>? = null,
    var repoViewsMap: Map<String, String>? = null,
)
