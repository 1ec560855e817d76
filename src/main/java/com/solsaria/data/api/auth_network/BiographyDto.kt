/*
 * Gson model of one biography text tagged with its language and an original-version flag.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class BiographyDto(
    @SerializedName("language") val language: String,
    @SerializedName("description") val description: String,
    @SerializedName("original") val original: Boolean = false
)
