/*
 * One price point paired with its date string, both optional.
 */
package com.solsaria.features.estimate.domain.models

data class ValuationPrice(
    val price: Float? = null,
    val date: String? = null
)
