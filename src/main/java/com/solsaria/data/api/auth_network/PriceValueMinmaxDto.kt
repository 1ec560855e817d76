package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Same as PriceValueDto without value and extraCosts; either bound may be null.
 */
data class PriceValueMinmaxDto(

    @c_2("currencyId")
    val currencyId: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("min")
    val min: Float? = null,

    @c_2("max")
    val max: Float? = null
)
