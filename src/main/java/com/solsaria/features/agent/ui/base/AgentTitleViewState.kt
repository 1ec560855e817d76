/*
 * Moxy view state for AgentTitleView. Each showTitle call is recorded as a command and forwarded
 * to the attached views. The command is kept, so a view that attaches later also receives the
 * latest title.
 */
package com.solsaria.features.agent.ui.base

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class AgentTitleViewState : MvpViewState<AgentTitleView>(), AgentTitleView {

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and is applied when a view attaches.
        if (hasNotView()) return

        views.forEach { it.showTitle(title) }
        viewCommands.afterApply(command)
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<AgentTitleView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(viewObj: AgentTitleView) {
            viewObj.showTitle(title)
        }

    }
}
