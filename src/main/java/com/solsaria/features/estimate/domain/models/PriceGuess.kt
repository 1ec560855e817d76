/*
 * Pairs an optional integer expected price with a currency string.
 */
package com.solsaria.features.estimate.domain.models

data class PriceGuess(
    val expected: Int? = null,
    val currency: String? = null
)
