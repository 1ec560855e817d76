package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * statusCode is required and non-null, while result defaults to null when absent.
 */
data class LoginMethodResultDto(
    @c_2("statusCode") val statusCode: Int,
    @c_2("result") val result: WrappedLoginMethodDto? = null
)
