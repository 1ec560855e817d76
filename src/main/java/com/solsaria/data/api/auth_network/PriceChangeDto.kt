/*
 * Gson model of one recorded price change: a date and type string, plus the amounts involved as
 * price values.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PriceChangeDto(

    @SerializedName("date")
    val date: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("amount")
    val amount: List<PriceValueDto>? = null
)
