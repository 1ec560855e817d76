/*
 * Gson-mapped cost for one currency and type, given as a min/max price range; every field is
 * nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class CostsDto(
    @SerializedName("currencyId")
    val currencyId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("priceMax")
    val priceMax: Float? = null,

    @SerializedName("priceMin")
    val priceMin: Float? = null
)
