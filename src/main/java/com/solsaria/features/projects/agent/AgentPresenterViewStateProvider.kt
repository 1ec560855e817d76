/*
 * Gives Moxy the AgentView$$State that records and replays showData commands for this presenter.
 */
package com.solsaria.features.projects.agent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AgentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AgentView$$State`()
}
