/*
 * Gives Moxy a fresh PasswordRecoveryViewState to use as the presenter's viewState.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PasswordRecoveryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PasswordRecoveryViewState()
    }
}
