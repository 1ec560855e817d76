/*
 * Presenter for the sell tab flow, whose only action asks the injected FlowRouter to exit the
 * flow.
 */
package com.solsaria.features.sell

import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

@InjectViewState
class SellTabFlowPresenter @Inject constructor(
    private val router: FlowRouter
) : MvpPresenter<MvpView>() {

    fun goBack() {
        router.exitFlow()
    }
}
