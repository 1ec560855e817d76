/*
 * Supplies Moxy with a new NotificationsDebugViewState for each presenter of this screen.
 */
package com.solsaria.ui.debug.notifications

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NotificationsDebugPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NotificationsDebugViewState()
    }
}
