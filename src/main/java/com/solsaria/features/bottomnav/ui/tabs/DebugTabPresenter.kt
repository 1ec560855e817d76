/*
 * Presenter for the debug flow; its only action exits the flow through the injected FlowRouter.
 */
package com.solsaria.features.bottomnav.ui.tabs

import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

@InjectViewState
class DebugTabPresenter @Inject constructor(
    private val router: FlowRouter
) : MvpPresenter<MvpView>() {

    fun closeFlow() {
        router.exitFlow()
    }
}
