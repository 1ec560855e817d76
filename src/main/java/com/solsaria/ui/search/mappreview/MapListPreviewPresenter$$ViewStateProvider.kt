package com.solsaria.ui.search.mappreview

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the state object that records and replays the MapListPreviewPresenter view commands; Moxy finds it
 * by the presenter's class name.
 */
class `MapListPreviewPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapListPreviewView$$State`()
    }
}
