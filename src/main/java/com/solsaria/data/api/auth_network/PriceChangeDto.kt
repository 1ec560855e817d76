package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field defaults to null, and amount may hold several price values.
 */
data class PriceChangeDto(

    @c_2("date")
    val date: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("amount")
    val amount: List<PriceValueDto>? = null
)
