/*
 * Gives ProfilePresenter its Moxy view state, a new ProfileView$$State that queues view commands.
 */
package com.solsaria.ui.profile.myprofile.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProfileView$$State`()
    }
}
