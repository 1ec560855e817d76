/*
 * Gives Moxy a new ContentfulPageViewState on each call, to serve as the presenter's viewState.
 */
package com.solsaria.features.contentful.ui

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ContentfulPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ContentfulPageViewState()
    }
}
