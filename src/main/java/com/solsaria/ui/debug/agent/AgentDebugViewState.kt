/*
 * Sits between AgentDebugPresenter and its attached views and records each call as a command, so
 * moxy can replay it by that command's strategy. Both methods use the same order: register the
 * command with beforeApply, stop if no view is attached, forward the call to every attached view,
 * then call afterApply.
 */
package com.solsaria.ui.debug.agent

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class AgentDebugViewState : MvpViewState<AgentDebugView>(),
    AgentDebugView {
    override fun showViewStateDebug(visible: Boolean) {
        val command = ShowViewStateDebugCommand(visible)
        // With the add-to-end-single strategy, this replaces an earlier showViewStateDebug
        // command, so only the latest value is replayed.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays recorded and is applied when a view attaches.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showViewStateDebug(visible)
        }

        viewCommands.afterApply(command)
    }

    override fun setLastAgentId(userId: Long) {
        val command = SetLastAgentIdCommand(userId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setLastAgentId(userId)
        }

        // With the one-execution strategy, afterApply drops the command, so a view that attaches
        // later does not get the id again.
        viewCommands.afterApply(command)
    }

    inner class ShowViewStateDebugCommand(val visible: Boolean) :
        ViewCommand<AgentDebugView>("showViewStateDebug", AddToEndSingleStrategy::class.java) {
        public override fun apply(view: AgentDebugView) {
            view.showViewStateDebug(visible)
        }
    }

    inner class SetLastAgentIdCommand(val userId: Long) :
        ViewCommand<AgentDebugView>("setLastAgentId", OneExecutionStateStrategy::class.java) {
        public override fun apply(view: AgentDebugView) {
            view.setLastAgentId(userId)
        }
    }
}
