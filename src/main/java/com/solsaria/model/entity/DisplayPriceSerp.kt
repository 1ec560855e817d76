/*
 * The same three display states as DisplayPriceDetails, but the amounts carry only the main,
 * change and rent prices.
 */
package com.solsaria.model.entity

sealed class DisplayPriceSerp {
    data class PriceAmount(
        val mainPrice: Price,
        val priceChange: Price? = null,
        val rentPrice: Price? = null
    ) : DisplayPriceSerp()

    data class PriceString(
        val priceString: String
    ) : DisplayPriceSerp()

    object Hidden : DisplayPriceSerp()
}
