/*
 * Supplies MlsView$$State as the view state through which MlsPresenter issues its commands.
 */
package com.solsaria.ui.details.mls

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MlsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `MlsView$$State`()
}
