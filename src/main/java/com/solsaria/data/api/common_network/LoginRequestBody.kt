package com.solsaria.data.api.common_network

import s4.c_2

data class LoginRequestBody(
    @c_2("email")     val email: String? = null,
    @c_2("accountId") val accountId: String? = null,
    @c_2("version")   val version: String = "V2",
)
