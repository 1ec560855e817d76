/*
 * Gson envelope pairing a required status code with an optional wrapped login method result.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LoginMethodResultDto(
    @SerializedName("statusCode") val statusCode: Int,
    @SerializedName("result") val result: WrappedLoginMethodDto? = null
)
