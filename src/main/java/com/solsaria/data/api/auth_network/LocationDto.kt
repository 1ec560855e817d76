/*
 * Gson model of a location given by a place ID, a single polygon string or a list of polygon
 * strings, plus an exact flag that defaults to false.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LocationDto(
    @SerializedName("placeId")
    var placeId: String? = null,
    @SerializedName("polygon")
    var polygon: String? = null,
    @SerializedName("exact")
    var exact: Boolean? = false,
    @SerializedName("polygons")
    var polygons: List<String>? = null
)
