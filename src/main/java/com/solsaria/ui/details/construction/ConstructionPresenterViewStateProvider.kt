/*
 * Supplies Moxy with a new ConstructionView$$State, through which ConstructionPresenter's
 * viewState calls pass.
 */
package com.solsaria.ui.details.construction

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ConstructionPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> {
    return `ConstructionView$$State`()
  }
}
