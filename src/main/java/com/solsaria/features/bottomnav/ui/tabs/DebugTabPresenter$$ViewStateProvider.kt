/*
 * Gives DebugTabPresenter a view state of the bare MvpView type, matching its view parameter.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `DebugTabPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `MvpView$$State`()
    }
}
