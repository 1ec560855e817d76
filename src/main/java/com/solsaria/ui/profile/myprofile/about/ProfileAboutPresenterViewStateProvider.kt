/*
 * Gives Moxy a new ProfileAboutViewState for ProfileAboutPresenter, through which every view
 * command passes.
 */
package com.solsaria.ui.profile.myprofile.about

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

public open class `ProfileAboutPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> = ProfileAboutViewState()
}
