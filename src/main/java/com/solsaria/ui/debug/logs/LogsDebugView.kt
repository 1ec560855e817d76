/*
 * View contract for the logs screen: the latest showLogs text is replayed to a reattached view,
 * while shareLogs is never kept for replay.
 */
package com.solsaria.ui.debug.logs

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LogsDebugView : MvpView {

    fun showLogs(logs: String)

    @StateStrategyType(SkipStrategy::class)
    fun shareLogs(logs: String)
}
