/*
 * Gson model for one valuation price point, where both fields may be absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ValuationPriceDto(
    @SerializedName("price")   val price: Float? = null,
    @SerializedName("date")    val date: String? = null,
)
