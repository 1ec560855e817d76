package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * showAddress and showPostcode default to true. The last seven properties carry no key annotation
 * and stay mutable, unlike the annotated ones.
 */
data class LocationRespDto(
    @c_2("countryISO")
    val countryISO: String? = null,

    @c_2("city")
    val city: String? = null,

    @c_2("postcode")
    val postcode: String? = null,

    @c_2("address1")
    val address1: String? = null,

    @c_2("placeId")
    val placeId: String? = null,

    @c_2("showAddress")
    val showAddress: Boolean? = true,

    @c_2("showPostcode")
    val showPostcode: Boolean? = true,

    @c_2("geocodeLevel")
    val geocodeLevel: String? = null,

    @c_2("latitude")
    val latitude: Double? = null,

    @c_2("longitude")
    val longitude: Double? = null,

    var locality: String? = null,
    var viewPort: ViewportDto? = null,
    var timeZone: String? = null,
    var addressFromPlace: String? = null,
    var admAreaLevel1: String? = null,
    var admAreaLevel2: String? = null,
    var country: String? = null
)
