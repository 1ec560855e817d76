package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * loginMethods defaults to null, so handle null separately from an empty list.
 */
data class LoginMethodsResponseDto(
    @c_2("loginMethods") val loginMethods: List<LoginMethodDto>? = null
)
