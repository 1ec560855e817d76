package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both fields are required. `from` is a Long and has no default.
 */
data class RelationDto(
    @c_2("from") val from: Long,
    @c_2("type") val type: String
)
