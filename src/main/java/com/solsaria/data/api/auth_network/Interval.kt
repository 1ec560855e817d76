package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Gson pair of offset and length integers, both required by the constructor.
 */
data class Interval(
    @SerializedName(value = "offset")
    val offset: Int,
    
    @SerializedName(value = "length")
    val length: Int
)
