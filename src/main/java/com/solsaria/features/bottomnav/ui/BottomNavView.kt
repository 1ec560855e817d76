/*
 * Declares the commands a Moxy presenter sends to the bottom navigation screen; by default only
 * each command's latest call is kept and replayed to a reattached view.
 */
package com.solsaria.features.bottomnav.ui

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BottomNavView : MvpView {
    /**
     * Executed once and not replayed, so a recreated view does not switch tabs again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun switchToTab(tabKey: String)

    fun showDebugTab(shown: Boolean)

    fun showEstimateTab(shown: Boolean)
    fun showChatTab(shown: Boolean)
    fun hideTabs(hide: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun switchFromDashboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun switchToDashboard()

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun selectTabByScreenKey(screenKey: String)
}
