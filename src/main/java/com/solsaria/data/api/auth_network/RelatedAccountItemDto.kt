package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All three fields are non-null and have no defaults, so each must be supplied.
 */
data class RelatedAccountItemDto(
    @c_2("id") val id: Long,
    @c_2("type") val type: String,
    @c_2("context") val context: String
)
