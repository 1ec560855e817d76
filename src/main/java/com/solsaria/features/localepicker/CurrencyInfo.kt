/*
 * One currency's display name, symbol, ISO code and lowercase search terms.
 */
package com.solsaria.features.localepicker

data class CurrencyInfo(
    val displayName: String,
    val displaySymbol: String,
    val currencyCode: String,
    val searchKeywords: List<String>
)
