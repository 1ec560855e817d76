package com.solsaria.ui.settings

import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.MvpView

class SettingsFlowPresenter @Inject constructor(
    private val router: FlowRouter
) : MvpPresenter<MvpView>() {
    /**
     * Called on the flow root's back press. It leaves the whole settings flow, not one screen.
     */
    fun exitFlow() {
        router.exitFlow()
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `SettingsFlowPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = moxy.`MvpView$$State`()
}
