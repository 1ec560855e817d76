package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Integer counterpart of MinMaxFloatDto; both bounds are optional and their order is unchecked.
 */
data class MinMaxIntDto(
    @c_2("min") val min: Int? = null,
    @c_2("max") val max: Int? = null
)
