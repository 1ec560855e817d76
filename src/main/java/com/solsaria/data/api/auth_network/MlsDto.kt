/*
 * Gson record with id, name and number, all strings. Each one is nullable and null by default.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class MlsDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("number") val number: String? = null
)
