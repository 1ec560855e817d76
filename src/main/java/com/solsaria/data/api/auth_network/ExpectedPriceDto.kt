/*
 * Gson reads a price object here; each key may be missing and then stays null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ExpectedPriceDto(
    @SerializedName("currency")
    val currencyId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("value")
    val value: Double? = null
)
