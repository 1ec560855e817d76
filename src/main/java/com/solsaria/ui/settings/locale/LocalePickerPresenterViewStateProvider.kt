/*
 * Gives Moxy the view-state object that records and replays LocalePickerView commands.
 */
package com.solsaria.ui.settings.locale

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LocalePickerPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return `LocalePickerView$$State`()
    }
}
