/*
 * Parcelable form of one search reference, held in the searchRefs list of PlacesListModuleParcel.
 */
package com.solsaria.features.contentful.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchRefParcel(
    val placeId: String,
    val transactionType: String,
    val propertyType: List<String>,
    val name: String,
    val imageUrl: String,
    val searchTitle: String
) : Parcelable
