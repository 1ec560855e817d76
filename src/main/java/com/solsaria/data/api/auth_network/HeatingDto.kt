package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field is nullable with a null default, so an empty instance is valid.
 */
data class HeatingDto(
    @c_2(value = "heatingDevice")
    val heatingDevice: RepoValueDto? = null,

    @c_2(value = "heatingAccess")
    val heatingAccess: RepoValueDto? = null,
    
    @c_2(value = "heatingType")
    val heatingType: RepoValueDto? = null,
)
