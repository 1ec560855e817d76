/*
 * Gives the presenter a new SearchDebugViewState, which queues, replays and dispatches its view
 * commands.
 */
package com.solsaria.ui.debug.search

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

@Suppress("unused")
class `SearchDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = SearchDebugViewState()
}
