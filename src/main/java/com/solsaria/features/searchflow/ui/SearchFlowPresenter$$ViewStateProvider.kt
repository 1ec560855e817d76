package com.solsaria.features.searchflow.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the state object that records and replays the SearchFlowPresenter view commands; Moxy finds it
 * by the presenter's class name.
 */
class `SearchFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchFlowView$$State`()
    }
}
