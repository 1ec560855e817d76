/*
 * Gives Moxy a new ProjectPTermsView$$State to record and replay commands for
 * ProjectPTermsPresenter's views.
 */
package com.solsaria.features.projects.paymentterms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProjectPTermsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
            `ProjectPTermsView$$State`()
}
