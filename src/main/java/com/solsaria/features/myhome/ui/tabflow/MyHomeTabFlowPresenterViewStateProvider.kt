/*
 * Supplies Moxy with a plain MvpView view-state instance for this presenter, matching its base
 * MvpView view type.
 */
package com.solsaria.features.myhome.ui.tabflow

import moxy.MvpView
import moxy.`MvpView$$State`
import moxy.viewstate.MvpViewState

class `MyHomeTabFlowPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
		return `MvpView$$State`()
	}
}
