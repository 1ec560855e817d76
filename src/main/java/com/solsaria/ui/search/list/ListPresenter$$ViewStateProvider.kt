package com.solsaria.ui.search.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the state object that records and replays the ListPresenter view commands; Moxy finds it
 * by the presenter's class name.
 */
class `ListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `SerpListView$$State`()
    }
}
