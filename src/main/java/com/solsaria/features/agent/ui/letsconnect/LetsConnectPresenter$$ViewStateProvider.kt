/*
 * Gives Moxy a new LetsConnectView$$State that queues and replays commands for the presenter's
 * views.
 */
package com.solsaria.features.agent.ui.letsconnect

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LetsConnectPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = `LetsConnectView$$State`()
}
