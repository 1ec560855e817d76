/*
 * Gson model of one place record: identifiers, country code, localized names, image, viewport,
 * address parts, coordinates and time zone.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson starts
 * from these defaults and an absent isEU key leaves isEu false rather than null.
 */
data class PlaceInfoDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("placeId") val placeId: String? = null,
    @SerializedName("countryISO") val countryIso: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("localizations") val localizations: List<LocalizationsDto>? = null,
    @SerializedName("imageUrl") val imageUrl: String? = null,
    @SerializedName("viewport") val viewport: ViewportDto? = null,
    @SerializedName("isEU") val isEu: Boolean? = false,
    @SerializedName("addressComponents") val addressComponents: AddressComponent? = null,
    @SerializedName("latitude") val latitude: Double ?= null,
    @SerializedName("longitude") val longitude: Double ?= null,
    @SerializedName("timezoneId") val timezoneId: String? =null
)
