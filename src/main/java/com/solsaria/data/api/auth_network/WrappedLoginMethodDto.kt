package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Holds one login method under the loginMethod key, and is null when that key is absent.
 */
data class WrappedLoginMethodDto(
    @c_2("loginMethod") val loginMethod: LoginMethodDto? = null
)
