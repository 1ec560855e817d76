/*
 * Supplies Moxy with a new MapView$$State each time it asks for MapPresenter's view state.
 */
package com.solsaria.ui.search.map

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

internal class `MapPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `MapView$$State`()
    }
}
