/*
 * Supplies Moxy with a new ProfileFlowView$$State instance as the view state for
 * ProfileFlowPresenter.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileFlowPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = `ProfileFlowView$$State`()
}
