/*
 * Gson body that holds an optional "living" area range as min and max floats.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AreaFilterDto(
    @SerializedName("living") val living: MinMaxFloatDto? = null
)
