/*
 * Moxy view state for YourAgentView. Each showData call becomes a ShowDataCommand that the
 * strategy queues and that is then forwarded to every attached view. Views attached later receive
 * the queued command through apply.
 */
package com.solsaria.ui.details.agent

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `YourAgentView$$State` : MvpViewState<YourAgentView>(), YourAgentView {

    inner class ShowDataCommand(
        @JvmField val show: Boolean,
        @JvmField val data: AgentInfoOnDetailsUi?
    ) : ViewCommand<YourAgentView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: YourAgentView) {
            view.showData(show, data)
        }
    }

    override fun showData(
        show: Boolean,
        data: AgentInfoOnDetailsUi?
    ) {
        val command = ShowDataCommand(show, data)
        viewCommands.beforeApply(command)
        // With no view attached, the command is only queued and reaches the view when one
        // attaches.
        if (hasNotView()) return
        for (viewAction in views) {
            viewAction.showData(show, data)
        }
        viewCommands.afterApply(command)
    }
}
