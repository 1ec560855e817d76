package com.solsaria.features.contentful.ui

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PlacesListModuleParcel(
    val id: String,
    val title: String,
    val searchRefs: List<SearchRefParcel>
) : Parcelable
