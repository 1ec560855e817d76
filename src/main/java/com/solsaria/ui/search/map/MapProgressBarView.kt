/*
 * Contract for showing or hiding the map progress bar; AddToEndSingleStrategy keeps only the
 * latest call for replay.
 */
package com.solsaria.ui.search.map

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface MapProgressBarView : MvpView {
    fun showProgressBar(show: Boolean)
}
