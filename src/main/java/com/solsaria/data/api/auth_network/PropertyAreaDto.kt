package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both sizes are nullable Doubles; unit is a plain string, unlike ProjectAreaDto's RepoValueDto.
 */
data class PropertyAreaDto(
    @c_2("living") val living: Double? = null,
    @c_2("land") val land: Double? = null,
    @c_2("unit") val unit: String? = null
)
