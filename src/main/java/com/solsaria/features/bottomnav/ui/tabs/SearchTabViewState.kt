/*
 * Relays SearchTabView calls from the presenter to every attached view and records each one as a
 * command for Moxy's strategy.
 */
package com.solsaria.features.bottomnav.ui.tabs

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchTabView$$State` : MvpViewState<SearchTabView>(), SearchTabView {
    override fun updateStartScreen(isChPromo: Boolean) {
        val command = UpdateStartScreenCommand(isChPromo)
        // The strategy sees the command before delivery, so a call made while no view is attached
        // stays with the strategy instead of being lost.
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.updateStartScreen(isChPromo)
        }
        // After delivery the strategy is told the command was applied to the attached views.
        viewCommands.afterApply(command)
    }

    inner class UpdateStartScreenCommand(
        val isChPromo: Boolean,
    ) : ViewCommand<SearchTabView>(
        "updateStartScreen", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(mvpView: SearchTabView) {
            mvpView.updateStartScreen(isChPromo)
        }
    }
}
