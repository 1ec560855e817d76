/*
 * Gives Moxy a new FilterAreaView command-recording state for each FilterAreaPresenter, which the
 * presenter talks to instead of its views.
 */
package com.solsaria.ui.search.filter.subfilters.area

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterAreaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterAreaView$$State`()
    }
}
