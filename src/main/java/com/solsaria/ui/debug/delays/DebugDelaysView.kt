/*
 * Declares the display calls for a debug screen of delay settings, seven Int values and one on/off
 * flag, which Moxy keeps per call so a view that attaches later gets the latest value of each.
 */
package com.solsaria.ui.debug.delays

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DebugDelaysView : MvpView {
    fun showDelayPlace(value: Int)
    fun showDelayGetAccount(value: Int)
    fun showDelayLeadRequest(value: Int)
    fun showDelayTypes(value: Int)
    fun showDelayFilters(value: Int)
    fun showDelaySerp(value: Int)
    fun showDelayDetails(value: Int)
    fun showDelaysOn(value: Boolean)
}
