/*
 * Gives each DeveloperPresenter a new DeveloperView$$State that records and replays its view
 * commands.
 */
package com.solsaria.features.projects.developer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DeveloperPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `DeveloperView$$State`()
}
