package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * One repository value (a type, transaction type, status...): its id and localized name.
 */
data class RepoValueDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null
)
