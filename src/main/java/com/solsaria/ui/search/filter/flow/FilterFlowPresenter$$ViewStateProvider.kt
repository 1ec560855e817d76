/*
 * Gives Moxy a new FilterFlowView$$State, which records and replays view commands.
 */
package com.solsaria.ui.search.filter.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterFlowView$$State`()
    }
}
