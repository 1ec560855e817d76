/*
 * Holds a property location read from JSON by Gson: address parts, coordinates, a partial-match
 * flag and a place id.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so keys missing from the JSON stay null.
 */
data class PropertyLocationRespDto(
  @SerializedName("countryISO") val countryISO: String? = null,
  @SerializedName("city") val city: String? = null,
  @SerializedName("street") val street: String? = null,
  @SerializedName("houseNumber") val houseNumber: String? = null,
  @SerializedName("postCode") val postCode: String? = null,
  @SerializedName("latitude") val latitude: Double? = null,
  @SerializedName("longitude") val longitude: Double? = null,
  @SerializedName("partialMatch") val partialMatch: Boolean? = null, @SerializedName("placeId") val placeId: String? = null,
)
