/*
 * Buffers view commands so that dismissDialog reaches every attached view and is replayed to views
 * attached later.
 */
package com.solsaria.ui.search.sort

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SortDialogView$$State` : MvpViewState<SortDialogView>(), SortDialogView {

    override fun dismissDialog() {
        val command = ExitCommand()
        viewCommands.beforeApply(command)
        // With no view attached the command is still recorded by beforeApply, so the dismissal is
        // applied once a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.dismissDialog()
        }
        viewCommands.afterApply(command)
    }

    inner class ExitCommand internal constructor() : ViewCommand<SortDialogView>("exit", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SortDialogView) {
            view.dismissDialog()
        }
    }
}
