/*
 * Sits between the presenter and its attached views and records each call as a command. Each
 * method stores the command, returns early if no view is attached so the command can be replayed
 * later, forwards the call to every attached view, and lets the strategy trim the stored queue.
 * Under AddToEndSingleStrategy only the latest command with a given tag is kept, so a newly
 * attached view gets the last loading or count state. OneExecutionStateStrategy drops a command
 * once it has been applied.
 */
package com.solsaria.ui.search.filter.subfilters.area

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FilterAreaView$$State` : MvpViewState<FilterAreaView>(), FilterAreaView {
    override fun showCountLoading() {
        val command = ShowCountLoadingCommand()
        viewCommands.beforeApply(command)
        // Returning here skips afterApply, so the command stays queued until a view attaches.
        if (hasNotView()) return

        views.forEach {
            it.showCountLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showCountResult(count: Int) {
        val command = ShowCountResultCommand(count)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showCountResult(count)
        }

        viewCommands.afterApply(command)
    }

    override fun saveFilterToInstanceState(filter: Filter) {
        val command = SaveFilterCommand(filter)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.saveFilterToInstanceState(filter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupFilter(ui: FilterUi) {
        val command = SetupFilterCommand(ui)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.setupFilter(ui)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Queued only when no view is attached, so a filter setup reaches a later view once and is not
     * replayed after that.
     */
    class SetupFilterCommand(val ui: FilterUi) : ViewCommand<FilterAreaView>(
        "setupFilter", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FilterAreaView) {
            view.setupFilter(ui)
        }
    }

    class SaveFilterCommand(val filter: Filter) : ViewCommand<FilterAreaView>(
        "saveFilterToInstanceState", OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FilterAreaView) {
            view.saveFilterToInstanceState(filter)
        }
    }

    /**
     * Two quick counts leave only the second one queued.
     */
    class ShowCountResultCommand(
        val count: Int
    ) : ViewCommand<FilterAreaView>(
        "showCountResult",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterAreaView) {
            view.showCountResult(count)
        }
    }

    class ShowCountLoadingCommand : ViewCommand<FilterAreaView>(
        "showCountLoading",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: FilterAreaView) {
            view.showCountLoading()
        }
    }
}
