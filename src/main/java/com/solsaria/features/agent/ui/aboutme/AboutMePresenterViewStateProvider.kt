/*
 * Supplies Moxy with a fresh AboutMeViewState, which carries the presenter's viewState calls.
 */
package com.solsaria.features.agent.ui.aboutme

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutMePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AboutMeViewState()
}
