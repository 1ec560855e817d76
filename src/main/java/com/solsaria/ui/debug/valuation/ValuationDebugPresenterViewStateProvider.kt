/*
 * Gives Moxy a new ValuationDebugViewState each time it asks for a view state.
 */
package com.solsaria.ui.debug.valuation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ValuationDebugPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ValuationDebugViewState()
    }

}
