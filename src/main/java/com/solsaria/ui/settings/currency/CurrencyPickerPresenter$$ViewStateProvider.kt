/*
 * Gives the presenter a new CurrencyPickerView$$State, which queues view commands and replays them
 * to attached views.
 */
package com.solsaria.ui.settings.currency

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CurrencyPickerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `CurrencyPickerView$$State`()
    }

}
