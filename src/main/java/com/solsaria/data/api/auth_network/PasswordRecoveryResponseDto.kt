/*
 * Password-recovery reply that carries only the integer statusCode read from the body.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryResponseDto(
    @SerializedName("statusCode")
    val statusCode: Int,
)
