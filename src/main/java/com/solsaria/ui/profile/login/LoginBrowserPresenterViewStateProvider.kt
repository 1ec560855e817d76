/*
 * Gives Moxy a new LoginBrowserViewState on every getViewState call.
 */
package com.solsaria.ui.profile.login

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public class `LoginBrowserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return LoginBrowserViewState()
    }
}
