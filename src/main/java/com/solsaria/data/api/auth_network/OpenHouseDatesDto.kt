package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * from and to are kept as plain Strings; both default to null.
 */
data class OpenHouseDatesDto(
    @c_2("from") val from: String? = null,
    @c_2("to") val to: String? = null
)
