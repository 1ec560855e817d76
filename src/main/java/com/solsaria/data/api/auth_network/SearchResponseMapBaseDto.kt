package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * A map search answers with the results inside the viewport and, when asked, those outside it.
 */
data class SearchResponseMapBaseDto(
    @SerializedName("inside") val inside: SearchResponseBaseDto,
    @SerializedName("outside") val outside: SearchResponseBaseDto? = null
)
