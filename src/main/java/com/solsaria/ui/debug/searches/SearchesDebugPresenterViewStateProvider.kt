package com.solsaria.ui.debug.searches

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Hands Moxy a new SearchesDebugView$$State each time it asks for one.
 */
class `SearchesDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchesDebugView$$State`()
    }

}
