/*
 * Gson model of a price range given by min and max, tagged with a currency id and type, without a
 * single value or extra costs.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PriceValueMinmaxDto(

    @SerializedName("currencyId")
    val currencyId: String? = null,

    @SerializedName("type")
    val type: String? = null,

    @SerializedName("min")
    val min: Float? = null,

    @SerializedName("max")
    val max: Float? = null
)
