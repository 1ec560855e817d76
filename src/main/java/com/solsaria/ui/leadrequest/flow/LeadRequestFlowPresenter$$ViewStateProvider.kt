package com.solsaria.ui.leadrequest.flow

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeadRequestFlowPresenter$$ViewStateProvider` : ViewStateProvider() {

    /** The flow's view has no commands of its own. */
    override fun getViewState(): MvpViewState<out MvpView> = object : MvpViewState<MvpView>(), MvpView {}
}
