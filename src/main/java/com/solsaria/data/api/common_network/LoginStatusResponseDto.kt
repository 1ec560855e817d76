package com.solsaria.data.api.common_network

import s4.c_2

/**
 * statusCode is required and has no default, while result may be null.
 */
data class LoginStatusResponseDto(
    @c_2("statusCode") val statusCode: Int,
    @c_2("result")     val result: LoginResultDto? = null,
)
