/*
 * Returns a new footer view state on each call, so Moxy can queue and replay
 * DetailsFooterPresenter's commands.
 */
package com.solsaria.ui.details.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailsFooterPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DetailsFooterView$$State`()
}
