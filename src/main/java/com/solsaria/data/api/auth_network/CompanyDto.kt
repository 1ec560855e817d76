package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import serialization.JsonName

/**
 * JSON key "logo" fills logoDto; description holds one entry per localized text; every field is
 * nullable.
 */
data class CompanyDto(
    @JsonName("type") val type: RepoValueDto? = null,
    @JsonName("logo") val logoDto: LogoDto? = null,
    @JsonName("description") val description: List<LocalizedTextDto>? = null,
    @JsonName("id") val id: Long? = null,
    @JsonName("name") val name: String? = null,
    @JsonName("websiteUrl") val websiteUrl: String? = null
)
