/*
 * Describes one property valuation from a provider, with its dates and a list of priced entries
 * giving minimum, maximum and average values.
 */
package com.solsaria.features.estimate.domain.models

data class Valuation(
    val id: Long? = null,
    val propertyId: Long? = null,
    val provider: String? = null,
    val valuationDate: String? = null,
    val price: List<Companion.ValuatedPrice>? = null,
    val creationDate: String? = null
) {
    companion object {
        /**
         * Nested in the companion object, so the price field refers to it as
         * Companion.ValuatedPrice.
         */
        data class ValuatedPrice(
            val min: Float? = null,
            val max: Float? = null,
            val avg: Float? = null,
            val currencyId: String? = null,
            val type: String? = null
        )
    }
}
