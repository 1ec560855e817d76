/*
 * Supplies Moxy with a new SearchTabView$$State instance as the view state behind
 * SearchTabFlowPresenter.viewState.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SearchTabFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `SearchTabView$$State`()
}
