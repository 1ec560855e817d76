/*
 * Moxy view state for the type dialog: each exit call becomes a command that is recorded,
 * forwarded to every attached view, and kept so a view attaching later still receives it.
 */
package com.solsaria.ui.search.typeswitch

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SearchTypeDialogView$$State` : MvpViewState<SearchTypeDialogView>(), SearchTypeDialogView{
    override fun exit() {
        val viewCommand: ViewCommand<SearchTypeDialogView> = ExitCommand()
        this.viewCommands.beforeApply(viewCommand)
        // With no view attached, the command stays recorded and is replayed on the next attach.
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.exit()
        }
        viewCommands.afterApply(viewCommand)
    }

    inner class ExitCommand : ViewCommand<SearchTypeDialogView>("exit", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: SearchTypeDialogView) {
            mvpView.exit()
        }
    }
}
