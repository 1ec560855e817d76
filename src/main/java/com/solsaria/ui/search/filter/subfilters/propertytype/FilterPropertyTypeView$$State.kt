/*
 * Records FilterPropertyTypeView commands and passes them on. Each method wraps its arguments in a
 * command, hands it to the queue, sends it to every attached view, then tells the queue it ran.
 * The command's strategy decides what stays queued for a view that attaches later.
 */
package com.solsaria.ui.search.filter.subfilters.propertytype

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FilterPropertyTypeView$$State` : MvpViewState<FilterPropertyTypeView>(), FilterPropertyTypeView {

    override fun showCountLoading() {
        val command = ShowCountLoadingCommand()
        // The queue is updated before the view check, so a call made while no view is attached is
        // still kept for replay.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showCountLoading()
        }
        // Runs only after every attached view has applied the command, so the strategy can now
        // drop one-shot commands.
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

    override fun setupFilter(filter: FilterUi) {
        val command = SetupFilterCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.setupFilter(filter)
        }
        viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle keeps one command of this kind and moves it to the end: calling loading, then
     * result 12, then loading again leaves result 12 followed by loading.
     */
    inner class ShowCountLoadingCommand : ViewCommand<FilterPropertyTypeView>("showCountLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterPropertyTypeView) {
            view.showCountLoading()
        }
    }

    inner class ShowCountResultCommand(val count: Int) : ViewCommand<FilterPropertyTypeView>("showCountResult", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterPropertyTypeView) {
            view.showCountResult(count)
        }
    }

    /**
     * One-shot: with no view attached it waits in the queue, runs on the next attach and is then
     * removed.
     */
    inner class SaveFilterCommand(val filter: Filter) : ViewCommand<FilterPropertyTypeView>("saveFilterToInstanceState", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterPropertyTypeView) {
            view.saveFilterToInstanceState(filter)
        }
    }

    inner class SetupFilterCommand(val filter: FilterUi) : ViewCommand<FilterPropertyTypeView>("setupFilter", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterPropertyTypeView) {
            view.setupFilter(filter)
        }
    }
}
