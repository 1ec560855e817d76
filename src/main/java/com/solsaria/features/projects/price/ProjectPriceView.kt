/*
 * Declares the single command the price fragment accepts. AddToEndSingleStrategy keeps only the
 * latest showData call for replay to views that attach later.
 */
package com.solsaria.features.projects.price

import com.solsaria.model.entity.DisplayPriceDetails
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ProjectPriceView : MvpView {

    fun showData(show: Boolean, displayPrice: DisplayPriceDetails?)

}
