package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * statusCode is a non-null Int, so construction always needs a value.
 */
data class PasswordRecoveryResponseDto(
    @c_2("statusCode")
    val statusCode: Int,
)
