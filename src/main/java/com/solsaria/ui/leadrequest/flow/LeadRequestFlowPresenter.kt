/*
 * Presenter for the lead-request dialog, built by injection with the scope's FlowRouter and
 * LeadRequestInteractor.
 */
package com.solsaria.ui.leadrequest.flow

import com.solsaria.model.interactor.lead.LeadRequestInteractor
import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter
import moxy.MvpView

@InjectViewState
class LeadRequestFlowPresenter @Inject constructor(
    private val router: FlowRouter,
    private val leadRequestInteractor: LeadRequestInteractor
) : MvpPresenter<MvpView>() {

    /**
     * The dialog reads this while choosing its title. false selects the phone-required message.
     */
    fun canSubmitRequest(): Boolean = leadRequestInteractor.hasPhoneNumber()

    fun exitFlow() {
        router.exitFlow()
    }
}
