/*
 * Returns a new AgentDebugViewState on each call; moxy uses it to record and replay the
 * presenter's view commands.
 */
package com.solsaria.ui.debug.agent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AgentDebugPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AgentDebugViewState()
}
