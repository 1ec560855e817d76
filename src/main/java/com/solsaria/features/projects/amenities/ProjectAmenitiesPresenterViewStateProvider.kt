/*
 * Gives Moxy a new ProjectAmenitiesViewState, the proxy through which the presenter's showData
 * calls reach the fragment.
 */
package com.solsaria.features.projects.amenities

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProjectAmenitiesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProjectAmenitiesViewState()
    }
}
