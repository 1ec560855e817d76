/*
 * Gson model of display min and max price strings plus a list of range values.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PriceByTypeDto(
    @SerializedName("displayMax") val displayMax: String?,
    @SerializedName("displayMin") val displayMin: String?,
    @SerializedName("value") val value: List<PriceValueMinmaxDto>? = null,
)
