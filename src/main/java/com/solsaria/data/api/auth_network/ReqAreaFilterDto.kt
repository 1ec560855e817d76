/*
 * Area filter for listing requests that holds only a living-area range.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ReqAreaFilterDto(
    @SerializedName("living") val living: MinMaxFloatDto? = null
)
