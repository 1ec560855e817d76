package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Either field may be absent, so callers must handle a null price and a null date.
 */
data class ValuationPriceDto(
    @c_2("price")   val price: Float? = null,
    @c_2("date")    val date: String? = null,
)
