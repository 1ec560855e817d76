package com.solsaria.features.auth.ui.passwordrecovery

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy locates this provider by the presenter's class name plus "$$ViewStateProvider".
class `PasswordRecoveryBsheetPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Each call returns a new ViewState, so this provider never shares one instance.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return PasswordRecoveryBsheetViewState()
    }
}
