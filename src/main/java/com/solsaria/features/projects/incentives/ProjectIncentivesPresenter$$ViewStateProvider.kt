package com.solsaria.features.projects.incentives

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Named after the presenter with Moxy's "$$ViewStateProvider" suffix.
class `ProjectIncentivesPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Each presenter gets its own view state, which queues commands while detached.
     */
    override fun getViewState(): MvpViewState<out MvpView> = ProjectIncentivesViewState()
}
