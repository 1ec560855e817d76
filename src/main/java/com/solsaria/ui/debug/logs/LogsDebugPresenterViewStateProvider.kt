/*
 * Gives Moxy a new LogsDebugViewState each time a view state for LogsDebugPresenter is requested.
 */
package com.solsaria.ui.debug.logs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LogsDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LogsDebugViewState()
    }
}
