package com.solsaria.features.searchflow.ui.searchbar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the state object that records and replays the SearchBarPresenter view commands; Moxy finds it
 * by the presenter's class name.
 */
class `SearchBarPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SearchBarView$$State`()
    }
}
