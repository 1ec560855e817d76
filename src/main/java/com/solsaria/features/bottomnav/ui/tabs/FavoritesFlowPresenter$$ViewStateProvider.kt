package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this provider by the presenter's class name.
 */
class `FavoritesFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FavoritesFlowView$$State`()
}
