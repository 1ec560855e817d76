package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field is optional and defaults to null, so an all-empty instance is valid.
 */
data class LeadsDataDto(
    @c_2("fullName") val fullName: String? = null,
    @c_2("email") val email: String? = null,
    @c_2("phone") val phone: String? = null,
    @c_2("message") val message: String? = null,
)
