package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field is nullable with a null default, so an empty instance is valid.
 */
data class HotWaterDto(
    @c_2(value = "hotWaterDevice")
    val hotWaterDevice: RepoValueDto? = null,

    @c_2(value = "hotWaterAccess")
    val hotWaterAccess: RepoValueDto? = null,

    @c_2(value = "wasteWater")
    val wasteWater: RepoValueDto? = null
)
