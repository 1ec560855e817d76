package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Property names differ from the annotated names; language is "en" when not given.
 */
data class PasswordRecoveryRequestDto(
    @c_2("RecipientEmail")
    val email: String,
    @c_2("mainLanguage")
    val language: String = "en"
)
