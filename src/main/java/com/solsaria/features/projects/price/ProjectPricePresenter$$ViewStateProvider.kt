/*
 * Gives Moxy a new ProjectPriceView$$State for ProjectPricePresenter. That object records and
 * replays the presenter's view commands.
 */
package com.solsaria.features.projects.price

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProjectPricePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return `ProjectPriceView$$State`()
    }
}
