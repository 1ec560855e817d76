/*
 * A sealed set of price display states (structured amounts, a preformatted string, or hidden), so
 * a `when` over them can be exhaustive.
 */
package com.solsaria.model.entity

sealed class DisplayPriceDetails {
    data class PriceAmount(
        val mainPrice: Price,
        val exPrice: Price?,
        val extraCharges: Price?,
        val priceChange: Price? = null,
        val rentMainPrice: Price? = null,
        val rentExPrice: Price? = null
    ) : DisplayPriceDetails()

    data class PriceString(val priceString: String) : DisplayPriceDetails()

    object Hidden : DisplayPriceDetails()
}
