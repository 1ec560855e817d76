/*
 * One entry for a country and language, with its display names, search terms and the selection it
 * applies.
 */
package com.solsaria.features.localepicker

import com.solsaria.features.localization.SelectedLocale

data class LocaleInfo(
    val countryCode: String,
    val languageCode: String,
    val currencyCode: String,
    val displayCountry: String,
    val displayLanguage: String,
    val searchKeywords: List<String>,
    val selectedLocale: SelectedLocale
)
