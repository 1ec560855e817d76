/*
 * Gives Moxy a fresh SearchTypeDialogView state for SearchTypeDialogPresenter, which records
 * commands and replays them to attached views.
 */
package com.solsaria.ui.search.typeswitch

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * ViewStateProvider implementation for presenter: [SearchTypeDialogPresenter].
 */
class `SearchTypeDialogPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `SearchTypeDialogView$$State`()
}
