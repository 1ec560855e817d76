/*
 * Gson model of a listing's price: whether to show it, its values and display text, its latest
 * change, and separate sale and rent breakdowns.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PriceDto(

    @SerializedName("show")
    val show: Boolean? = null,

    @SerializedName("values")
    val values: List<PriceValueDto>? = null,

    @SerializedName("display")
    val display: String? = null,

    @SerializedName("lastChange")
    val lastChange: PriceChangeDto? = null,

    @SerializedName("sale")
    val sale: PriceByTypeDto? = null,

    @SerializedName("rent")
    val rent: PriceByTypeDto? = null
)
