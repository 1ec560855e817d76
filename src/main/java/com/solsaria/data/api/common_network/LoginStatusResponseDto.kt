/*
 * Gson response that pairs a status code with an optional login result.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class LoginStatusResponseDto(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("result")     val result: LoginResultDto? = null,
)
