/*
 * Commands the presenter sends to the screen. By default only the latest call of each is kept and
 * replayed to a reattached view.
 */
package com.solsaria.ui.debug.search

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface SearchDebugView : MvpView {

    fun setDebugIdsChecked(checked: Boolean)

    /**
     * Runs once and is then dropped, so recreating the view does not overwrite what the user has
     * typed since.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLastSearchId(searchId: Long)
}
