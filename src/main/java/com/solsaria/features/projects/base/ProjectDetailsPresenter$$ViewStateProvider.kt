package com.solsaria.features.projects.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy uses this to build the presenter's view state. Each call returns a new
 * IPrjDetailsView.State.
 */
class `ProjectDetailsPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return IPrjDetailsView.State()
    }
}
