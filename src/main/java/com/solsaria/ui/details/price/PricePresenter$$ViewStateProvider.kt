/*
 * Supplies the view state that records and replays PriceView commands for PricePresenter.
 */
package com.solsaria.ui.details.price

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PricePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `PriceView$$State`()
}
