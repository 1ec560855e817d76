/*
 * Supplies the view-state object that queues and replays ProfileContactView commands for the
 * presenter.
 */
package com.solsaria.ui.profile.myprofile.contact

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfileContactPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileContactView$$State`()
    }
}
