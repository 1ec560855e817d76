/*
 * Gson model of one price entry: a value with optional min and max bounds, extra costs, a currency
 * id and a type, all nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PriceValueDto(

    @SerializedName("extraCosts")
    val extraCosts: Float? = null,

    @SerializedName("currencyId")
    val currencyId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("value")
    val value: Float? = null,

    @SerializedName("min")
    val min: Float? = null,

    @SerializedName("max")
    val max: Float? = null
)
