/*
 * Gathers one project's details into a single data-class value: price, media, text sections,
 * amenities, location, contacts, developer, units, documents and repository-backed statuses. Every
 * property is read-only except needFullRefresh and units, which can be reassigned after
 * construction.
 */
package com.solsaria.model.entity

import com.solsaria.data.api.auth_network.RepoItemDto
import com.solsaria.data.api.auth_network.RepoValueDto
import com.solsaria.ui.details.agent.AgentInfo
import com.solsaria.ui.details.amenities.AmenitiesInfo
import com.solsaria.ui.details.desc.DescInfo
import com.solsaria.ui.details.documents.DocumentInfo
import com.solsaria.ui.details.location.LocationInfo
import com.solsaria.ui.details.shortinfo.ProjectShortInfo
import kotlinx.datetime.TimeZone

/**
 * Callers must pass every parameter that has no default, including the nullable title,
 * addressTopLine and reference. Because needFullRefresh and units are constructor vars,
 * reassigning them changes equals, hashCode and copy results for that instance. The body-declared
 * location is left out of those generated members.
 */
data class ProjectDetails(
    val id: Long,
    val title: String?,
    val automaticTitle: String?,
    val automaticName: String?,
    val displayPrice: DisplayPriceDetails,
    val imageUrlList: List<String>? = null,
    val mediasUrlList: List<String>? = null,
    val desc: DescInfo,
    val features: DescInfo,
    val incentives: DescInfo,
    val paymentTerms: DescInfo,
    val logoUrl: String? = null,
    val shortInfo: ProjectShortInfo? = null,
    val amenities: AmenitiesInfo,
    val locationInfo: LocationInfo,
    val contactAccountId: Long? = null,
    val agancyInfo: AgancyInfo? = null,
    val agentInfo: AgentInfo? = null,
    val originalUrl: String? = null,
    val isFavorite: Boolean,
    val timezone: TimeZone? = null,
    val city: String? = null,
    var needFullRefresh: Boolean = false,
    var units: List<ListingDetails>? = null,
    val transactionTypes: List<RepoValueDto>? = null,
    val listingClass: String? = null,
    val documentsList: List<DocumentInfo>? = null,
    val mediasList: List<DocumentInfo>? = null,
    val saleStatus: RepoValueDto? = null,
    val rentStatus: RepoValueDto? = null,
    val ownership: List<RepoItemDto>? = null,
    val unitTypes: List<RepoItemDto>? = null,
    val websiteUrl: String? = null,
    val developerAccountId: Long? = null,
    val developerInfo: AgancyInfo? = null,
    val addressTopLine: String?,
    val companies: List<CompanyDetails>? = null,
    val reference: String?,
) {
    // The project screens read the location under this name.
    val location: LocationInfo get() = locationInfo
}
