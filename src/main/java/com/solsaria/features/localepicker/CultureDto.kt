/*
 * Gson model of one country entry, mapping its ISO country, language, currency and culture fields
 * from snake_case JSON keys.
 */
package com.solsaria.features.localepicker

import com.google.gson.annotations.SerializedName

data class CultureDto(
    @SerializedName("country_iso")
    val countryIso: String,

    @SerializedName("language")
    val language: String,

    @SerializedName("currency")
    val currency: String,

    @SerializedName("culture")
    val culture: String
)
