package com.solsaria.features.startpage.ui.searchbar

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this class by its name
class `SearchBarPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call creates a new state object that queues commands for SearchBarView.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `SearchBarView$$State`()
}
