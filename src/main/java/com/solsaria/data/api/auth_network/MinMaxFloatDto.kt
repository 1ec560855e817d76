/*
 * Float range whose min and max are both optional. A null end leaves that side open.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class MinMaxFloatDto(
    @SerializedName("min") val min: Float? = null,
    @SerializedName("max") val max: Float? = null
)
