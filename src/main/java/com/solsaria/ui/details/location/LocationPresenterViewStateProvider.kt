/*
 * Gives Moxy a new LocationViewState whenever LocationPresenter needs its view state.
 */
package com.solsaria.ui.details.location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LocationViewState()
}
