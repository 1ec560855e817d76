/*
 * Gson wrapper that nests a login method under the loginMethod key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class WrappedLoginMethodDto(
    @SerializedName("loginMethod") val loginMethod: LoginMethodDto? = null
)
