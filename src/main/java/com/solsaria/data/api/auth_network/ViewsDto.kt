package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field defaults to null, so landscapes may be absent as well as empty.
 */
data class ViewsDto(
    @c_2("type")       val type: String?        = null,
    @c_2("name")       val name: String?        = null,
    @c_2("landscapes") val landscapes: List<RepoValueDto>? = null,
)
