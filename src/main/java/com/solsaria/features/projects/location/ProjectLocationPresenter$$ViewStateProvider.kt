package com.solsaria.features.projects.location

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider"
class `ProjectLocationPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each presenter gets its own state instance, so queued view commands are never shared between
     * presenters.
     */
    override fun getViewState(): MvpViewState<out MvpView> = `ProjectLocationView$$State`()
}
