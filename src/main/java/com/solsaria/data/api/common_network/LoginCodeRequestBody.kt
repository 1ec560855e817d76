package com.solsaria.data.api.common_network

import s4.c_2

/**
 * Every field is optional, and any field that is not set stays null.
 */
data class LoginCodeRequestBody(
    @c_2("email")      val email: String?      = null,
    @c_2("code")       val code: String?       = null,
    @c_2("acr_values") val acrValues: String?  = null,
    @c_2("returnUrl")  val returnUrl: String?  = null,
)
