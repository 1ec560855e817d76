/*
 * Gson model for a view entry with a type, a name and an optional list of landscape values.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ViewsDto(
    @SerializedName("type")       val type: String?        = null,
    @SerializedName("name")       val name: String?        = null,
    @SerializedName("landscapes") val landscapes: List<RepoValueDto>? = null,
)
