/*
 * Declares the one command the price presenter sends; AddToEndSingleStrategy keeps only the latest
 * showData call for replay.
 */
package com.solsaria.ui.details.price

import com.solsaria.model.entity.DisplayPriceDetails
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface PriceView : MvpView {

    fun showData(show: Boolean, displayPrice: DisplayPriceDetails?)
}
