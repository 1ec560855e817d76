/*
 * A facet place read from JSON: a numeric id, a placeId string and latitude/longitude as doubles.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FacetLocationDto(
    @SerializedName("id")
    var id: Int,
    @SerializedName("placeId")
    var placeId: String,
    @SerializedName("latitude")
    var latitude: Double,
    @SerializedName("longitude")
    var longitude: Double
)
