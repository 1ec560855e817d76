/*
 * Records and forwards every FilterTransactionTypeView call for Moxy, so a view that attaches
 * later still gets the commands it missed. Each override wraps its arguments in a command and lets
 * the command queue store it according to the command's strategy. It then calls every attached
 * view and lets the strategy act again after delivery. The count commands use
 * AddToEndSingleStrategy, so only the newest one per tag is kept for replay, while the filter
 * commands use OneExecutionStateStrategy and are dropped once they reach a view.
 */
package com.solsaria.ui.search.filter.subfilters.transactiontype

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FilterTransactionTypeView$$State`: MvpViewState<FilterTransactionTypeView>(), FilterTransactionTypeView {

    /**
     * Its tag "showCountLoading" differs from the result command's tag, so a queued loading
     * command and a queued result never replace each other.
     */
    inner class ShowCountLoadingCommand :
        ViewCommand<FilterTransactionTypeView>("showCountLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterTransactionTypeView) {
            view.showCountLoading()
        }
    }

    override fun showCountLoading() {
        val command = ShowCountLoadingCommand()
        viewCommands.beforeApply(command)

        // With no view attached, the method returns before afterApply, leaving the command queued
        // so it is replayed when a view attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { it.showCountLoading() }
        viewCommands.afterApply(command)
    }

    inner class ShowCountResultCommand(val count: Int) :
        ViewCommand<FilterTransactionTypeView>("showCountResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterTransactionTypeView) = view.showCountResult(count)
    }

    override fun showCountResult(count: Int) {
        val command = ShowCountResultCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showCountResult(count) }
        viewCommands.afterApply(command)
    }

    inner class SaveFilterToInstanceStateCommand(val filter: Filter) :
        ViewCommand<FilterTransactionTypeView>("saveFilterToInstanceState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterTransactionTypeView) {
            view.saveFilterToInstanceState(filter)
        }
    }

    override fun saveFilterToInstanceState(filter: Filter) {
        val command = SaveFilterToInstanceStateCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.saveFilterToInstanceState(filter) }

        viewCommands.afterApply(command)
    }

    inner class SetupFilterCommand(val filter: FilterUi) :
        ViewCommand<FilterTransactionTypeView>("setupFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterTransactionTypeView) {
            view.setupFilter(filter)
        }
    }

    override fun setupFilter(filter: FilterUi) {
        val command = SetupFilterCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setupFilter(filter) }

        viewCommands.afterApply(command)
    }
}
