/*
 * Moxy view state for the footer: each visibility call is recorded as a command and forwarded to
 * every attached view. Views that attach later are replayed the kept command, and the
 * add-to-end-single strategy keeps only the latest one.
 */
package com.solsaria.ui.details.base

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `DetailsFooterView$$State` : MvpViewState<DetailsFooterView>(), DetailsFooterView {

    override fun setOriginalUrlButtonShown(shown: Boolean) {
        val command = ShowOriginalUrlCommand(shown)
        viewCommands.beforeApply(command)

        // The command is recorded before this check, so a call made while no view is attached
        // still reaches the next view on attach.
        if (hasNotView()) return

        for (view in views) {
            view.setOriginalUrlButtonShown(shown)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOriginalUrlCommand(val shown: Boolean) :
        ViewCommand<DetailsFooterView>("showOriginalUrlButon", AddToEndSingleStrategy::class.java) {

        override fun apply(view: DetailsFooterView) {
            view.setOriginalUrlButtonShown(shown)
        }
    }
}
