/*
 * Holds the criteria for a property search in one mutable data object that callers fill in field
 * by field. Most criteria start as null, while the transaction type defaults to the Sell
 * identifier, luxury and exact start false, and polygons starts as an empty list.
 */
package com.solsaria.model.entity

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.features.startpage.domain.toTransactionTypeId
import com.solsaria.model.interactor.search.Polygon
import com.solsaria.model.interactor.search.RepoValue

/**
 * The generated equals, hashCode and copy cover every constructor property, including the two
 * transient square-foot bounds. So two filters are equal only when all of their criteria match.
 */
data class Filter(
    var placeId: String? = null,
    var propertyTypes: Set<PropertyType> = setOf(),
    var transactionTypeId: String? = TransactionType.Sell.toTransactionTypeId(),
    var accountId: Long? = null,
    var agentUserId: Long? = null,
    var priceMin: Int? = null,
    var priceMax: Int? = null,
    var areaMin: Double? = null,
    var areaMax: Double? = null,
    var bedrooms: Int? = null,
    var bathrooms: Int? = null,
    var rooms: Int? = null,
    var floors: List<String>? = null,
    var amenities: List<RepoValue>? = null,
    var proximities: List<RepoValue>? = null,
    var views: List<RepoValue>? = null,
    var polygon: Polygon? = null,
    var classes: List<String>? = null,
    var luxury: Boolean? = false,
    var subTypes: List<RepoValue>? = null,
    var orientations: List<RepoValue>? = null,
    var preferredAmenities: List<RepoValue>? = null,
    var preferredProximities: List<RepoValue>? = null,
    var preferredViews: List<RepoValue>? = null,
    var exact: Boolean = false,
    var polygons: List<String>? = listOf(),
    var viewTypes: List<RepoValue>? = null,
    var preferredViewTypes: List<RepoValue>? = null,
    @Transient val areaMinFt2: Int? = null,
    @Transient val areaMaxFt2: Int? = null
)
