/*
 * Presenter for the success screen; its one action, goBack, asks the injected FlowRouter to finish
 * the flow.
 */
package com.solsaria.ui.leadrequest.result

import com.valsarex.system.navigation.FlowRouter
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class LeadRequestSuccessPresentor @Inject constructor(
	private val router: FlowRouter,
) : MvpPresenter<ILeadRequestSuccessView>() {

	fun goBack() {
		router.finishFlow()
	}
}
