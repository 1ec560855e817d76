/*
 * Holds everything one listing's detail view shows: price, energy data, media, text sections,
 * location, contact, category, and optional units, documents, auction and open house dates. Only
 * needFullRefresh and units are var, so those two can change on an instance after it is built;
 * every other field is fixed. Two getters expose amenities and location under other names.
 */
package com.solsaria.model.entity

import com.solsaria.data.api.auth_network.RepoValueDto
import com.solsaria.features.category.domain.Category
import com.solsaria.ui.details.amenities.AmenitiesInfo
import com.solsaria.ui.details.areas.AreasInfo
import com.solsaria.ui.details.desc.AuctionInfo
import com.solsaria.ui.details.desc.DateInfo
import com.solsaria.ui.details.desc.DescInfo
import com.solsaria.ui.details.documents.DocumentInfo
import com.solsaria.ui.details.location.LocationInfo
import com.solsaria.ui.details.mls.MlsInfo
import com.solsaria.ui.details.shortinfo.ShortInfo
import com.solsaria.ui.details.agent.AgentInfo
import kotlinx.datetime.TimeZone

/**
 * As a data class, equals, hashCode and copy use every constructor field, including the two var
 * fields, so changing needFullRefresh or units changes equality. Each entry in units is itself a
 * ListingDetails.
 */
data class ListingDetails(
    val id: Long,
    val title: String?,
    val energyCostsPerYear: EnergyCosts?,
    val ratings: List<EnergyRating>?,
    val displayPrice: DisplayPriceDetails,
    val imageUrlList: List<String>? = null,
    val mediasUrlList: List<String>? = null,
    val desc: DescInfo,
    val shortInfo: ShortInfo? = null,
    val amenities: AmenitiesInfo,
    val location: LocationInfo,
    val areasInfo: AreasInfo,
    val mls: MlsInfo,
    val construction: ConstructionInfo,
    val contactAccountId: Long? = null,
    val agancyInfo: AgancyInfo? = null,
    val agentInfo: AgentInfo? = null,
    val originalUrl: String? = null,
    val reference: String? = null,
    val isFavorite: Boolean,
    val category: Category,
    val isEu: Boolean = false,
    val isSellListing: Boolean = false,
    val timezone: TimeZone? = null,
    val city: String? = null,
    var needFullRefresh: Boolean = false,
    var units: List<ListingDetails>? = null,
    val transactionType: RepoValueDto? = null,
    val listingClass: String? = null,
    val documentsList: List<DocumentInfo>? = null,
    val projectId: Long? = null,
    val features: DescInfo? = null,
    val incentives: DescInfo? = null,
    val paymentTerms: DescInfo? = null,
    val auction: AuctionInfo? = null,
    val openHouseDates: List<DateInfo>? = null,
    val mediasList: List<DocumentInfo>? = null
) {
    // The detail screens read these parts under these names.
    val amenitiesInfo: AmenitiesInfo get() = amenities
    /**
     * Both getters return the stored objects on every read and hold no field of their own, so they
     * are not part of equals or copy.
     */
    val locationInfo: LocationInfo get() = location
}
