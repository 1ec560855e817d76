/*
 * Gives the flow presenter a view state for the bare MvpView, which has no commands.
 */
package com.solsaria.features.estimate.ui.flowtab

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EstimateTabFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MvpView$$State`()
}
