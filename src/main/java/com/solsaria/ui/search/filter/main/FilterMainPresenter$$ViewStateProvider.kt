package com.solsaria.ui.search.filter.main

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the state object that records and replays the FilterMainPresenter view commands; Moxy finds it
 * by the presenter's class name.
 */
class `FilterMainPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterMainView$$State`()
    }
}
