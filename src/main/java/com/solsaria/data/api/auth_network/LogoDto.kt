/*
 * Gson model of a logo: its URL and a type held as a RepoValueDto, both nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LogoDto(
    @SerializedName("url")
    val url: String? = null,
    @SerializedName("type")
    val type: RepoValueDto? = null
)
