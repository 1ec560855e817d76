/*
 * Identifies a listing by numeric id plus an optional class string, and is parcelable so Android
 * components can pass it.
 */
package com.solsaria.features.fav.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ListingIdWithClass(
    val listingId: Long,
    val listingClass: String?,
) : Parcelable {
    val isUnitListing: Boolean get() = listingClass == "UnitListing"
}
