/*
 * Supplies Moxy with a new MapProgressBarView$$State whenever MapProgressBarPresentor needs its
 * view state.
 */
package com.solsaria.ui.search.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `MapProgressBarPresentor$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapProgressBarView$$State`()
    }
}
