package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * expected is a whole number here, unlike the Float price values elsewhere.
 */
data class PriceGuessDto(

    @c_2("expected")
    val expected: Int? = null,

    @c_2("currency")
    val currency: String? = null
)
