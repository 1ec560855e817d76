/*
 * Gives Moxy a new ILeadRequestViewState on each call.
 */
package com.solsaria.ui.leadrequest.form

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LeadRequestPresentor$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = ILeadRequestViewState()
}
