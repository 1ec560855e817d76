/*
 * Declares the commands the search-flow presenter sends to its screen. By default only the latest
 * call of each method is replayed to a newly attached view, while the login prompt and opening the
 * list run once.
 */
package com.solsaria.features.searchflow.ui

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchFlowView : MvpView {
    fun showSavedPanel(shown: Boolean)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showExistingUserLogin(mail: String)
    fun toggleDrawingMode(isEnabled: Boolean)
    fun forceFullMap()
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openSerpList()
    fun onTransactionTypeChange(isAgents: Boolean, tabIndex: Int)
}
