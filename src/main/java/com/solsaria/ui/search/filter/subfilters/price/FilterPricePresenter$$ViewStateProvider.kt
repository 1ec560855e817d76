/*
 * Gives Moxy the view state for FilterPricePresenter: each call creates a new
 * FilterPriceView$$State, which becomes the presenter's viewState.
 */
package com.solsaria.ui.search.filter.subfilters.price

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `FilterPricePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterPriceView$$State`()
    }
}
