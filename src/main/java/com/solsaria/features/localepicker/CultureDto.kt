package com.solsaria.features.localepicker

import s4.c_2

/**
 * A country and language pair with its currency; language and countryIso build a Locale.
 */
data class CultureDto(
    @c_2("country_iso")
    val countryIso: String,

    @c_2("language")
    val language: String,

    @c_2("currency")
    val currency: String,

    @c_2("culture")
    val culture: String
)
