/*
 * Gson body for one repository entry, with a string "key" and a string "value".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class RepositoryItemDto(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
