/*
 * Supplies the presenter's view state; each getViewState call returns a new
 * FilterSelectionView$$State instance.
 */
package com.solsaria.ui.search.filter.selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FilterSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `FilterSelectionView$$State`()
    }
}
