/*
 * Holds one expected price as optional currency, type and integer value.
 */
package com.solsaria.features.estimate.domain.models

data class ExpectedPrice(
    val currencyId: String? = null,
    val type: String? = null,
    val value: Int? = null
)
