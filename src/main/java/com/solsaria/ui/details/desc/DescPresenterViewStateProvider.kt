/*
 * Gives Moxy a new DescViewState for DescPresenter's viewState to route commands through.
 */
package com.solsaria.ui.details.desc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DescPresenter$$ViewStateProvider`(): ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView>? = DescViewState()
}
