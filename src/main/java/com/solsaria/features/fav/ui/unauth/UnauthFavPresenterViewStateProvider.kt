/*
 * Supplies the presenter's view state to Moxy as a new `UnauthFavView$$State` instance.
 */
package com.solsaria.features.fav.ui.unauth

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UnauthFavPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `UnauthFavView$$State`()
}
