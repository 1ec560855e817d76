/*
 * Gson model of one localized place entry; each field is nullable and defaults to null, so a key
 * absent from the JSON stays null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LocalizationsDto(
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("locality")
    val locality: String? = null,
    @SerializedName("country")
    val country: String? = null
)
