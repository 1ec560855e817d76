/*
 * A minimum-to-maximum price range in one currency, tagged as an original or converted amount.
 */
package com.solsaria.model.entity

data class Costs(
    val currencyId: String,
    val type: Companion.PriceBasis,
    val priceMax: Float,
    val priceMin: Float
) {
    companion object {
        enum class PriceBasis  {
            ORIGINAL,
            CONVERTED
        }
    }
}
