/*
 * Moxy view state for IAgentView. Every method wraps its arguments in a command, lets the command
 * queue apply that command's strategy, forwards the call to all attached views, and then calls
 * afterApply. The queue keeps commands, so a view that attaches later receives the latest states.
 * AddToEndSingle keeps only the newest command of each kind. The error-message command is dropped
 * once it has been applied.
 */
package com.solsaria.features.agent.ui.base

import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class IAgentViewState : MvpViewState<IAgentView>(), IAgentView {

    override fun showData() {
        val command = ShowDataCommand()
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showData() }
        viewCommands.afterApply(command)
    }

    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyProgress() }
        viewCommands.afterApply(command)
    }

    override fun showRefreshProgress(show: Boolean) {
        val command = ShowRefreshProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showRefreshProgress(show) }
        viewCommands.afterApply(command)
    }

    override fun showEmptyError(message: UserErrorMessage?) {
        val command = ShowEmptyErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showEmptyError(message) }
        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(error: UserErrorMessage?) {
        val command = ShowErrorMessageCommand(error)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showErrorMessage(error) }
        // For the one-execution error command, afterApply removes it from the queue, so it is
        // never replayed.
        viewCommands.afterApply(command)
    }

    override fun showNotFound() {
        val command = ShowNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showNotFound() }
        viewCommands.afterApply(command)
    }

    /**
     * Each command's name matches the view method it replays. AddToEndSingleStrategy removes any
     * earlier command of the same kind before adding this one.
     */
    inner class ShowDataCommand : ViewCommand<IAgentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(viewObj: IAgentView) {
            viewObj.showData()
        }
    }

    /**
     * The message may be null and is passed to the view unchanged.
     */
    inner class ShowErrorMessageCommand(val message: UserErrorMessage?) : ViewCommand<IAgentView>(
        "showErrorMessage",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(viewObj: IAgentView) {
            viewObj.showErrorMessage(message)
        }
    }

    inner class ShowEmptyProgressCommand : ViewCommand<IAgentView>(
        "showEmptyProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewObj: IAgentView) {
            viewObj.showEmptyProgress()
        }
    }

    inner class ShowRefreshProgressCommand(val show: Boolean) : ViewCommand<IAgentView>(
        "showRefreshProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewObj: IAgentView) {
            viewObj.showRefreshProgress(show)
        }
    }

    inner class ShowEmptyErrorCommand(val message: UserErrorMessage?) : ViewCommand<IAgentView>(
        "showEmptyError",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewObj: IAgentView) {
            viewObj.showEmptyError(message)
        }
    }

    /**
     * Not-found keeps its own command alongside data or progress commands, because the strategy
     * only replaces commands of the same kind.
     */
    inner class ShowNotFoundCommand : ViewCommand<IAgentView>(
        "showNotFound",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(viewObj: IAgentView) {
            viewObj.showNotFound()
        }
    }
}
