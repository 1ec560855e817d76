/*
 * Moxy view state for the logs screen that records each call in viewCommands before forwarding it
 * to attached views. showLogs keeps only its latest text for replay on reattach, while shareLogs
 * uses the skip strategy, so a share requested while no view is attached is dropped rather than
 * launched later.
 */
package com.solsaria.ui.debug.logs

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class LogsDebugViewState : MvpViewState<LogsDebugView>(), LogsDebugView {

    override fun showLogs(logs: String) {
        ShowLogsCommand(logs).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.showLogs(logs) }

            viewCommands.afterApply(this)
        }
    }

    override fun shareLogs(logs: String) {
        ShareLogsCommand(logs).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.shareLogs(logs) }

            viewCommands.afterApply(this)
        }
    }

    inner class ShowLogsCommand(val logs: String) :
        ViewCommand<LogsDebugView>("showLogs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LogsDebugView) = view.showLogs(logs)
    }

    inner class ShareLogsCommand(val logs: String) :
        ViewCommand<LogsDebugView>("shareLogs", SkipStrategy::class.java) {
        override fun apply(view: LogsDebugView) = view.shareLogs(logs)
    }
}
