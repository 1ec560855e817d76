/*
 * Stands between the presenter and the attached views. Each call is wrapped in a command and
 * recorded by its strategy. The command is then sent to every attached view, or kept queued if no
 * view is attached. afterApply lets the strategy keep the command (setDebugIdsChecked) or drop it
 * after one run (setLastSearchId).
 */
package com.solsaria.ui.debug.search

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class SearchDebugViewState : MvpViewState<SearchDebugView>(), SearchDebugView {

    override fun setDebugIdsChecked(checked: Boolean) {
        val command = ShowDebugIdsCommand(checked)
        // The command is recorded before the view check, so calls made with no view attached are
        // still replayed when a view attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: SearchDebugView ->
            view.setDebugIdsChecked(checked)
        }

        viewCommands.afterApply(command)
    }

    override fun setLastSearchId(searchId: Long) {
        val command = SetLastSearchIdCommand(searchId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view: SearchDebugView ->
            view.setLastSearchId(searchId)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag "showDebugIds" is what AddToEndSingleStrategy uses to replace an older command with
     * a newer one, so only the last checked value survives.
     */
    class ShowDebugIdsCommand(val checked: Boolean)
        : ViewCommand<SearchDebugView>("showDebugIds", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchDebugView) {
            view.setDebugIdsChecked(checked)
        }
    }

    class SetLastSearchIdCommand(val searchId: Long)
        : ViewCommand<SearchDebugView>("setLastSearchId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchDebugView) {
            view.setLastSearchId(searchId)
        }
    }
}
