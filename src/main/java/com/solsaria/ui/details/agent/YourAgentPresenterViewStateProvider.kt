/*
 * Supplies a new YourAgentView$$State as the Moxy view state for YourAgentPresenter.
 */
package com.solsaria.ui.details.agent

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `YourAgentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `YourAgentView$$State`()
}
