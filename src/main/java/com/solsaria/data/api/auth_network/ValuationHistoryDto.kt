package com.solsaria.data.api.auth_network

import s4.c_2

/** Valuation history (currency + list of price points). */
data class ValuationHistoryDto(
    @c_2("currency") val currency: String? = null,
    @c_2("items") val items: List<ValuationPriceDto>? = null
)
