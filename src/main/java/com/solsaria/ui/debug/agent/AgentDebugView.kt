/*
 * Declares what AgentDebugPresenter may tell its screen. The switch state is kept and replayed to
 * views that attach later. The agent id is delivered once and not replayed.
 */
package com.solsaria.ui.debug.agent

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface AgentDebugView : MvpView {
    fun showViewStateDebug(enabled: Boolean)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun setLastAgentId(userId: Long)
}
