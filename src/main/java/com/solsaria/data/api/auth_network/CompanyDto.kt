/*
 * Gson model of a company: type as RepoValueDto, logo, localized description list, numeric id,
 * name and website URL.
 */
package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable, so callers must null-check each one.
 */
data class CompanyDto(
    @SerializedName("type") val type: RepoValueDto? = null,
    @SerializedName("logo") val logoDto: LogoDto? = null,
    @SerializedName("description") val description: List<LocalizedTextDto>? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("websiteUrl") val websiteUrl: String? = null
)
