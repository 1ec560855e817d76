/*
 * Supplies a plain MvpView$$State as the view state for TopFlowPresenter, whose view type is
 * MvpView.
 */
package com.solsaria.ui

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `TopFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        `MvpView$$State`()
}
