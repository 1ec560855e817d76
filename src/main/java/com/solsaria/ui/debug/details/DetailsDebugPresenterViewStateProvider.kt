package com.solsaria.ui.debug.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `DetailsDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each call returns a new view state, which holds one presenter's queue of view commands.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return DetailsDebugViewState()
    }
}
