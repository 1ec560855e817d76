/*
 * Describes one attached resource as a URL and a display order, with an optional file name,
 * localized comments and type value.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName
import com.solsaria.data.api.dto.LocalizedTextDto

data class ResourceItemDto(
    @SerializedName("url") val url: String,
    @SerializedName("displayOrder") val displayOrder: Int,
    @SerializedName("fileName") val fileName: String? = null,
    @SerializedName("comments") val comments: List<LocalizedTextDto>? = null,
    @SerializedName("type") val type: RepoValueDto? = null
)
