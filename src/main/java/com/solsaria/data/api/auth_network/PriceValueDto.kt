package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field may be null; value, min and max are Floats, not integers.
 */
data class PriceValueDto(

    @c_2("extraCosts")
    val extraCosts: Float? = null,

    @c_2("currencyId")
    val currencyId: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("value")
    val value: Float? = null,

    @c_2("min")
    val min: Float? = null,

    @c_2("max")
    val max: Float? = null
)
