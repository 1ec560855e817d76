/*
 * Declares the one view command the display width screen receives, which replaces all queued state
 * instead of appending to it.
 */
package com.solsaria.ui.debug.display

import screen.DisplayWidth
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SingleStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface DisplayDebugView : MvpView {
    @StateStrategyType(SingleStateStrategy::class)
    fun setDisplayWidth(displayWidth: DisplayWidth)
}
