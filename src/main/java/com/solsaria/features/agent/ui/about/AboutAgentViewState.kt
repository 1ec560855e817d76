/*
 * Records each showData call as a command and forwards it to every attached view, so views that
 * attach later get the stored command replayed.
 */
package com.solsaria.features.agent.ui.about

import com.solsaria.model.entity.AgentPageData
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AboutAgentViewState : MvpViewState<AboutAgentView>(), AboutAgentView {

    inner class ShowDataCommand(
        val show: Boolean,
        val data: AgentPageData?
    ) : ViewCommand<AboutAgentView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: AboutAgentView) {
            view.showData(show, data)
        }
    }

    override fun showData(show: Boolean, data: AgentPageData?) {
        val command = ShowDataCommand(show, data)
        // Stored before the no-view check, so a call made with no view attached is still kept and
        // replays on attach.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        // Each attached view gets the call directly, and afterApply then applies the strategy's
        // rules to the stored command.
        for (view in views) {
            view.showData(show, data)
        }

        viewCommands.afterApply(command)
    }
}
