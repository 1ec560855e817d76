/*
 * Supplies Moxy with a fresh CategoryDebugView$$State that queues and replays commands for
 * CategoryDebugPresenter's view.
 */
package com.solsaria.ui.debug.category

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CategoryDebugPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `CategoryDebugView$$State`()
    }
}
