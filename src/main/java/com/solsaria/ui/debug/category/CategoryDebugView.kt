/*
 * Declares the three calls the presenter sends to the category debug screen. Under
 * AddToEndSingleStrategy only each method's latest call is kept for replay.
 */
package com.solsaria.ui.debug.category

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface CategoryDebugView : MvpView {

    fun showUseCache(value: Boolean)
    fun showDisabledInSerp(value: Boolean)
    fun showDisabledInDetails(value: Boolean)
}
