/*
 * Supplies a new ProjectFeaturesViewState whenever Moxy asks for this presenter's view state.
 */
package com.solsaria.features.projects.pfeatures

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProjectFeaturesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProjectFeaturesViewState()
    }
}
