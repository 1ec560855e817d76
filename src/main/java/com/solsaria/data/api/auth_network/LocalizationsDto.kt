package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Every field defaults to null, so a no-argument instance holds no localization data.
 */
data class LocalizationsDto(
    @c_2("language")
    val language: String? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("locality")
    val locality: String? = null,
    @c_2("country")
    val country: String? = null
)
