/*
 * Gson model of a login methods reply; the list stays null when its key is absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LoginMethodsResponseDto(
    @SerializedName("loginMethods") val loginMethods: List<LoginMethodDto>? = null
)
