package com.solsaria.features.startpage.ui.place

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this provider by the presenter's class name.
 */
class `PlaceSuggestionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `PlaceSuggestionsView$$State`()
}
