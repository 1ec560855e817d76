/*
 * Ends the estimate tab flow on a back press at the root by asking the injected FlowRouter to exit
 * the flow.
 */
package com.solsaria.features.estimate.ui.flowtab

import com.valsarex.system.navigation.FlowRouter

import javax.inject.Inject

import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

@InjectViewState
class EstimateTabFlowPresenter @Inject constructor(
    private val router: FlowRouter
) : MvpPresenter<MvpView>() {

    fun goBack() {
        router.exitFlow()
    }
}
