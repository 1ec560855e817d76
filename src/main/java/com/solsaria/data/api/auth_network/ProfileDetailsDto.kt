package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * All contact fields default to null, so any of them may be absent.
 */
data class ProfileDetailsDto(
    @c_2("email")
    val email: String? = null,

    @c_2("fullName")
    val fullName: String? = null,

    @c_2("phone")
    val phone: String? = null
)
