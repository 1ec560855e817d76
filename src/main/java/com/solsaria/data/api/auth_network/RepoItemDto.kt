package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * One repository entry (an amenity, proximity, landscape...): its id and localized name.
 */
data class RepoItemDto(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String? = null
)
