/*
 * Gson body for one category: a required "id" and an optional "name".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class CategoryDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null
)
