/*
 * Supplies Moxy with a fresh SortDialogView state object for the presenter, through which view
 * commands are routed.
 */
package com.solsaria.ui.search.sort

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SortDialogPresenter$$ViewStateProvider` : ViewStateProvider() {

	override fun getViewState(): MvpViewState<out MvpView> = `SortDialogView$$State`()

}
