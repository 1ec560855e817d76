package com.solsaria.data.api.common_network

import s4.c_2

/**
 * Every field is nullable, so a missing userId or code is null rather than zero or empty.
 */
data class LoginResultDto(
    @c_2("userId")     val userId: Long? = null,
    @c_2("returnUrl")  val returnUrl: String? = null,
    @c_2("isArchived") val isArchived: Boolean? = null,
    @c_2("code")       val code: String? = null,
)
