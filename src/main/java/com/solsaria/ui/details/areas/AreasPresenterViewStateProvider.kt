/*
 * Gives Moxy a new AreasView$$State on every request for the presenter's view state.
 */
package com.solsaria.ui.details.areas

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AreasPresenter$$ViewStateProvider`: ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `AreasView$$State`()
}
