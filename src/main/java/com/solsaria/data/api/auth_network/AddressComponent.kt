/*
 * Groups address lines by language, one nullable list per language key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * All defaults are null, so Gson leaves absent languages null.
 */
data class AddressComponent(
    @SerializedName("en")
    val en: List<AddressLine>? = null,
    @SerializedName("fr")
    val fr: List<AddressLine>? = null,
    @SerializedName("es")
    val es: List<AddressLine>? = null,
    @SerializedName("pt")
    val pt: List<AddressLine>? = null,
    @SerializedName("de")
    val de: List<AddressLine>? = null,
    @SerializedName("it")
    val it: List<AddressLine>? = null,
)
