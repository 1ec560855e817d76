/*
 * Supplies Moxy with a new StartPageBaseViewState, which records the presenter's view commands and
 * replays them.
 */
package com.solsaria.features.startpage.ui.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `StartPageBasePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = StartPageBaseViewState()

}
