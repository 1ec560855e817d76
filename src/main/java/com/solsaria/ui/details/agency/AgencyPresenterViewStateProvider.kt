/*
 * Supplies a fresh AgencyViewState as the view state Moxy uses for AgencyPresenter.
 */
package com.solsaria.ui.details.agency

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AgencyPresenter$$ViewStateProvider` : ViewStateProvider() {
	override fun getViewState(): MvpViewState<out MvpView> = AgencyViewState()
}
