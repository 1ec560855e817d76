/*
 * Gson model of an expected price as a whole number, with a currency string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PriceGuessDto(

    @SerializedName("expected")
    val expected: Int? = null,

    @SerializedName("currency")
    val currency: String? = null
)
