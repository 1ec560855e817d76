/*
 * Gives Moxy a new ProjectDescViewState each time it asks for ProjectDescPresenter's view state.
 */
package com.solsaria.features.projects.desc

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProjectDescPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ProjectDescViewState()
}
