/*
 * Supplies Moxy with a new ILeadRequestSuccessView$$State each time the success presenter needs a
 * view state.
 */
package com.solsaria.ui.leadrequest.result

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeadRequestSuccessPresentor$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `ILeadRequestSuccessView$$State`()
}
