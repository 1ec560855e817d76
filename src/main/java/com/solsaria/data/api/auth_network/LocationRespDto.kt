/*
 * Gson model of a resolved address, holding country code, city, postcode, first address line,
 * place ID, geocode level and coordinates. The flags for showing the address and postcode default
 * to true.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * The last seven properties carry no SerializedName, so Gson keys them by its field naming policy,
 * which by default is the property name; being vars, they can also be set after parsing.
 */
data class LocationRespDto(
    @SerializedName("countryISO")
    val countryISO: String? = null,

    @SerializedName("city")
    val city: String? = null,

    @SerializedName("postcode")
    val postcode: String? = null,

    @SerializedName("address1")
    val address1: String? = null,

    @SerializedName("placeId")
    val placeId: String? = null,

    @SerializedName("showAddress")
    val showAddress: Boolean? = true,

    @SerializedName("showPostcode")
    val showPostcode: Boolean? = true,

    @SerializedName("geocodeLevel")
    val geocodeLevel: String? = null,

    @SerializedName("latitude")
    val latitude: Double? = null,

    @SerializedName("longitude")
    val longitude: Double? = null,

    var locality: String? = null,
    var viewPort: ViewportDto? = null,
    var timeZone: String? = null,
    var addressFromPlace: String? = null,
    var admAreaLevel1: String? = null,
    var admAreaLevel2: String? = null,
    var country: String? = null
)
