/*
 * Supplies the presenter with a fresh AmenitiesView$$State, which queues view commands and replays
 * them.
 */
package com.solsaria.ui.details.amenities

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AmenitiesPresenter$$ViewStateProvider`() : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `AmenitiesView$$State`()
}
