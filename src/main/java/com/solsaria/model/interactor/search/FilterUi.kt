/*
 * Holds one set of search filter criteria as a Parcelable data class, so it can be passed through
 * a Parcel. Most fields are nullable and default to null, with luxury defaulting to false,
 * polygons to an empty list and propertyType to an empty type with an empty set. The var fields
 * can be changed in place, while the val fields change only through the data class copy.
 */
package com.solsaria.model.interactor.search

import android.annotation.SuppressLint
import android.os.Parcelable
import com.solsaria.model.interactor.filter.PropertyTypeFilterInfoUi
import com.solsaria.model.interactor.filter.PropertyTypeUi
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel writing and the CREATOR at compile time, and this annotation
 * silences lint's ParcelCreator check, which cannot see that generated CREATOR.
 */
@SuppressLint("ParcelCreator")
@Parcelize
data class FilterUi(
    var placeId: String? = null,
    var propertyType: PropertyTypeFilterInfoUi = PropertyTypeFilterInfoUi(
        PropertyTypeUi.EmptyTypeUi,
        emptySet()
    ),
    var transactionTypeId: String? = null,
    var accountId: Long? = null,
    val agentUserId: Long? = null,

    var priceMin: Int? = null,
    var priceMax: Int? = null,
    var areaMin: Double? = null,
    var areaMax: Double? = null,
    var bedrooms: Int? = null,
    var bathrooms: Int? = null,
    var rooms: Int? = null,
    val floors: List<String>? = null,
    var amenities: List<RepoValue>? = null,
    var proximities: List<RepoValue>? = null,
    var views: List<RepoValue>? = null,
    val polygon: Polygon? = null,
    var classes: List<String>? = null,
    var luxury: Boolean? = false,
    var subTypes: List<RepoValue>? = null,
    var orientations: List<RepoValue>? = null,
    var preferredAmenities: List<RepoValue>? = null,
    var preferredProximities: List<RepoValue>? = null,
    var preferredViews: List<RepoValue>? = null,

    val exact: Boolean = false,
    val polygons: List<String>? = emptyList(),
    val viewTypes: List<RepoValue>? = null,
    val preferredViewTypes: List<RepoValue>? = null,
    val areaMinFt2: Int? = null,
    val areaMaxFt2: Int? = null,
) : Parcelable
