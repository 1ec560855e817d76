package com.solsaria.features.agent.ui.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy finds this provider by the presenter's class name.
 */
class `AgentTitlePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AgentTitleViewState()
}
