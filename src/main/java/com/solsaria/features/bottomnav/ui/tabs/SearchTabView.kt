/*
 * Declares the view contract for the search tab's flow presenter.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchTabView : MvpView {
    /**
     * Overrides the interface's add-to-end-single default, so a start page update is delivered
     * once and not replayed when a view reattaches.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun updateStartScreen(isChPromo: Boolean)
}
