/*
 * Gives DetailsPresenter a new IDetailsView$$State each time getViewState is called.
 */
package com.solsaria.ui.details.base

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = `IDetailsView$$State`()
}
