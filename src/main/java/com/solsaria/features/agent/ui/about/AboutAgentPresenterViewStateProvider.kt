package com.solsaria.features.agent.ui.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Hands out a new AboutAgentViewState each time the view state for AboutAgentPresenter is
 * requested.
 */
class `AboutAgentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutAgentViewState()
    }
}
