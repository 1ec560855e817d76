package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Either bound may be null, and nothing here requires min to be at most max.
 */
data class MinMaxFloatDto(
    @c_2("min") val min: Float? = null,
    @c_2("max") val max: Float? = null
)
