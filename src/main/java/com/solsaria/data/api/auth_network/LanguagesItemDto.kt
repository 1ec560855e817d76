/*
 * Gson body for one language: its "code" and its "name", both required.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LanguagesItemDto(
    @SerializedName("code") val code: String,
    @SerializedName("name") val name: String
)
