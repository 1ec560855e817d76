package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both fields default to null, so a logo may lack its url.
 */
data class LogoDto(
    @c_2("url")
    val url: String? = null,
    @c_2("type")
    val type: RepoValueDto? = null
)
