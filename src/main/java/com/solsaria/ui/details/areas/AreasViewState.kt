/*
 * Records each showData call as a command and forwards it to the attached views, so Moxy can
 * replay it to views attached later.
 */
package com.solsaria.ui.details.areas

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AreasView$$State`: MvpViewState<AreasView>(), AreasView {

    inner class ShowDataCommand(val show: Boolean, val info: AreasInfo?): ViewCommand<AreasView>("showData",
        AddToEndSingleStrategy::class.java) {

        override fun apply(view: AreasView) {
            view.showData(show, info)
        }
    }

    override fun showData(show: Boolean, data: AreasInfo?) {
        with(ShowDataCommand(show, data)) {
            // The command is recorded before the view check, so a call made while no view is
            // attached is still replayed later.
            viewCommands.beforeApply(this)
            if (hasNotView()) {
                return
            }
            views.forEach {
                it.showData(show, data)
            }
            viewCommands.afterApply(this)
        }
    }
}
