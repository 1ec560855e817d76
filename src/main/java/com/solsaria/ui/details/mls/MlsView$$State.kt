/*
 * Records MlsPresenter's one showData call and replays it on attached views. Under
 * AddToEndSingleStrategy only the latest showData is kept, so a view that attaches later receives
 * the current state.
 */
package com.solsaria.ui.details.mls

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `MlsView$$State` : MvpViewState<MlsView>(), MlsView {

    override fun showData(show: Boolean, data: MlsInfo?) = apply(ShowDataCommand(show, data))

    private fun apply(command: ViewCommand<MlsView>) {
        // Queued before the view check, so a call with no view attached still reaches the next
        // view to attach.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) command.apply(view)
        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val show: Boolean, val data: MlsInfo?) : ViewCommand<MlsView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MlsView) = view.showData(show, data)
    }
}
