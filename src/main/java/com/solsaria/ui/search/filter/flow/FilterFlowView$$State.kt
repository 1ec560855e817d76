/*
 * Moxy view state for FilterFlowView. Each method wraps its call in a command and records it with
 * viewCommands.beforeApply. It then forwards the call to every attached view and finally calls
 * afterApply. With no view attached it returns after recording, so the command is replayed on
 * attach. The show commands use AddToEndSingleStrategy, which keeps only the latest command with
 * the same tag. SaveFilterCommand uses OneExecutionStateStrategy, so it is delivered once and then
 * dropped.
 */
package com.solsaria.ui.search.filter.flow

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.Filter
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FilterFlowView$$State` : MvpViewState<FilterFlowView>(), FilterFlowView {
    override fun showErrorMessage(message: UserErrorMessage) {
        val cmd = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(cmd)

        // The early return skips afterApply, leaving the command queued for the next view.
        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(message)
        }

        viewCommands.afterApply(cmd)
    }

    override fun showCountLoading() {
        val cmd = ShowCountLoadingCommand()
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showCountLoading()
        }

        viewCommands.afterApply(cmd)
    }

    override fun showCountResult(count: Int) {
        val cmd = ShowCountResultCommand(count)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.showCountResult(count)
        }

        viewCommands.afterApply(cmd)
    }

    override fun saveFilterToInstanceState(filter: Filter) {
        val cmd = SaveFilterCommand(filter)
        viewCommands.beforeApply(cmd)

        if (hasNotView()) return
        for (view in views) {
            view.saveFilterToInstanceState(filter)
        }

        viewCommands.afterApply(cmd)
    }

    /**
     * The tag string lets the strategy find and replace an earlier command of the same kind.
     */
    inner class ShowErrorMessageCommand(val message: UserErrorMessage)
        : ViewCommand<FilterFlowView>("showErrorMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterFlowView) {
            view.showErrorMessage(message)
        }
    }

    inner class ShowCountLoadingCommand
        : ViewCommand<FilterFlowView>("showCountLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterFlowView) {
            view.showCountLoading()
        }
    }

    inner class ShowCountResultCommand(val count: Int)
        : ViewCommand<FilterFlowView>("showCountResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterFlowView) {
            view.showCountResult(count)
        }
    }

    /**
     * Runs once, so a reattached view does not save a stale filter again.
     */
    inner class SaveFilterCommand(val filter: Filter)
        : ViewCommand<FilterFlowView>("saveFilterToInstanceState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterFlowView) {
            view.saveFilterToInstanceState(filter)
        }
    }

}
