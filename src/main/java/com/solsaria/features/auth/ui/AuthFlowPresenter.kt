/*
 * Closes the auth flow: finishFlow posts the flow's result code, with whether a user is logged in,
 * to the result bus, then leaves the flow through the router. A provider class gives Moxy a plain
 * view state for this presenter.
 */
package com.solsaria.features.auth.ui

import com.solsaria.model.interactor.auth.AuthInteractor
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.MvpPresenter
import moxy.MvpView

class AuthFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val authInteractor: AuthInteractor,
    private val params: AuthParams,
    private val resultBus: ResultBus
) : MvpPresenter<MvpView>() {

    fun finishFlow() {
        // The login state is read when the flow ends, so the receiver learns whether
        // authentication succeeded.
        resultBus.deliverResult(params.resultCode, authInteractor.isUserLoggedIn())
        router.exitFlow()
    }
}

/** Moxy finds this provider by the presenter's class name plus "$$ViewStateProvider". */
class `AuthFlowPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    /**
     * The plain MvpView state fits because the presenter's view type is MvpView itself.
     */
    override fun getViewState(): moxy.viewstate.MvpViewState<out moxy.MvpView> = moxy.`MvpView$$State`()
}
