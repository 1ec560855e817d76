package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field defaults to null, so a missing price bound stays null.
 */
data class CostsDto(
    @c_2("currencyId")
    val currencyId: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("priceMax")
    val priceMax: Float? = null,

    @c_2("priceMin")
    val priceMin: Float? = null
)
