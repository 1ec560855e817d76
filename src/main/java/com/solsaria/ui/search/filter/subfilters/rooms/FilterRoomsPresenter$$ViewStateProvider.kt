/*
 * Gives Moxy a new FilterRoomsView$$State each time it asks for this presenter's view state.
 */
package com.solsaria.ui.search.filter.subfilters.rooms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterRoomsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `FilterRoomsView$$State`()
}
