/*
 * Holds the criteria for one property search. A place id, a transaction type and a list of
 * property types are required, and every other filter is optional, so a search can be built from
 * just those three values.
 */
package com.solsaria.features.contentful.domain

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.entity.PropertyType
import com.solsaria.model.entity.SerpSort
import com.solsaria.model.interactor.search.RepoValue

/**
 * Only the first three fields have no default. Many of the other fields are var, so they can be
 * set after construction. Luxury defaults to false but can also be set to null.
 */
data class SearchReference(
    val placeId: String,
    val transactionType: TransactionType,
    val propertyType: List<PropertyType>,
    var name: String = "",
    var imageUrl: String = "",
    var searchTitle: String = "",
    val priceMin: Int? = null,
    val priceMax: Int? = null,

    val bedrooms: Int? = null,
    val bathrooms: Int? = null,
    var rooms: Int? = null,
    var areaMin: Double? = null,
    var areaMax: Double? = null,
    var amenities: List<RepoValue>? = null,
    var proximities: List<RepoValue>? = null,
    var views: List<RepoValue>? = null,
    var classes: List<String>? = null,
    var luxury: Boolean? = false,
    var subTypes: List<RepoValue>? = null,
    var orientations: List<RepoValue>? = null,
    var preferredAmenities: List<RepoValue>? = null,
    var preferredProximities: List<RepoValue>? = null,
    var preferredViews: List<RepoValue>? = null,
    var currencyId: String? = null,
    var sort: SerpSort? = null
)
