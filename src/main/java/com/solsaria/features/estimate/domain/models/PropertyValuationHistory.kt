/*
 * Groups dated price points under one currency value, both optional.
 */
package com.solsaria.features.estimate.domain.models

data class PropertyValuationHistory(
    val currency: String? = null,
    val items: List<ValuationPrice>? = null
)
