/*
 * Sits between the presenter and its attached views: each showData is wrapped in a command,
 * recorded under its strategy and then sent to every attached view.
 */
package com.solsaria.features.projects.agent

import com.solsaria.ui.details.agent.AgentInfoOnDetailsUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AgentView$$State` : MvpViewState<AgentView>(), AgentView {

    override fun showData(show: Boolean, data: AgentInfoOnDetailsUi?) {
        val command = ShowDataCommand(show, data)
        viewCommands.beforeApply(command)

        // With no view attached, the command is already recorded by beforeApply, so it is replayed
        // through apply when a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showData(show, data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val show: Boolean, val data: AgentInfoOnDetailsUi?) :
        ViewCommand<AgentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewState: AgentView) {
            viewState.showData(show, data)
        }
    }
}
