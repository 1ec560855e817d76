package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All fields are nullable and default to null. The property currencyId is annotated "currency".
 */
data class ExpectedPriceDto(
    @c_2("currency")
    val currencyId: String? = null,

    @c_2("type")
    val type: String? = null,

    @c_2("value")
    val value: Double? = null
)
