package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/** Valuation history (currency + list of price points). */
data class ValuationHistoryDto(
    @SerializedName("currency") val currency: String? = null,
    @SerializedName("items") val items: List<ValuationPriceDto>? = null
)
