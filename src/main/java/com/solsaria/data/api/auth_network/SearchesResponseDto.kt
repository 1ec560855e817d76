/*
 * Gson body with an optional "total" count and an optional "searches" list.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class SearchesResponseDto(
    @SerializedName("total") val total: Int? = 0,
    @SerializedName("searches") val searches: List<RespSearchDto>? = null
)
