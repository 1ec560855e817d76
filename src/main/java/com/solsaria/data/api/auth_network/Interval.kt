package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * offset and length are required Ints with no range checks; negatives are accepted.
 */
data class Interval(
    @c_2(value = "offset")
    val offset: Int,
    
    @c_2(value = "length")
    val length: Int
)
