/*
 * Tells Moxy which view state to create for ContactFormAgentPresenter, returning a new
 * ContactFormAgentView state on each call.
 */
package com.solsaria.features.agent.ui.contactform

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ContactFormAgentPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `ContactFormAgentView$$State`()
}
