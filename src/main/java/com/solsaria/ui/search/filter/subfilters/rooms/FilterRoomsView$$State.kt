/*
 * Records every FilterRoomsView call as a Moxy command and forwards it to the attached views. Each
 * method registers its command with viewCommands, calls it on every attached view, and then
 * reports it as applied. When no view is attached, the command stays queued and is replayed when a
 * view attaches. AddToEndSingle commands keep only the latest call of each kind, while
 * OneExecution commands are dropped once applied.
 */
package com.solsaria.ui.search.filter.subfilters.rooms

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `FilterRoomsView$$State` : MvpViewState<FilterRoomsView>(), FilterRoomsView {

    override fun updateRoomsCounters(filter: Filter) {
        val command = UpdateRoomsCountersCommand(filter)
        viewCommands.beforeApply(command)

        // Returning before afterApply keeps the command queued, so it is replayed when a view
        // attaches.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.updateRoomsCounters(filter)
        }

        // Lets the strategy drop or keep the command now that views have received it.
        viewCommands.afterApply(command)
    }

    override fun showCountLoading() {
        val command = ShowCountLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCountLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun showCountResult(count: Int) {
        val command = ShowCountResultCommand(count)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showCountResult(count)
        }

        viewCommands.afterApply(command)
    }

    override fun saveFilterToInstanceState(filter: Filter) {
        val command = SaveFilterToInstanceStateCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.saveFilterToInstanceState(filter)
        }

        viewCommands.afterApply(command)
    }

    override fun setupFilter(filter: FilterUi) {
        val command = SetupFilterCommand(filter)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.setupFilter(filter)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag identifies this command so AddToEndSingleStrategy can replace an older one.
     */
    inner class UpdateRoomsCountersCommand(val filter: Filter) :
        ViewCommand<FilterRoomsView>(
            "updateRoomsCounters",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FilterRoomsView) {
            view.updateRoomsCounters(filter)
        }
    }
    inner class ShowCountLoadingCommand :
        ViewCommand<FilterRoomsView>(
            "showCountLoading",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FilterRoomsView) {
            view.showCountLoading()
        }
    }
    inner class ShowCountResultCommand(val count: Int) :
        ViewCommand<FilterRoomsView>(
            "showCountResult",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: FilterRoomsView) {
            view.showCountResult(count)
        }
    }
    /**
     * Runs once and is not replayed to a view that reattaches.
     */
    inner class SaveFilterToInstanceStateCommand(val filter: Filter) :
        ViewCommand<FilterRoomsView>(
            "saveFilterToInstanceState",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FilterRoomsView) {
            view.saveFilterToInstanceState(filter)
        }
    }

    /**
     * Also runs once, so a reattached view is not rebuilt with a stale FilterUi.
     */
    inner class SetupFilterCommand(val filterUi: FilterUi) :
        ViewCommand<FilterRoomsView>(
            "setupFilter",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: FilterRoomsView) {
            view.setupFilter(filterUi)
        }
    }

}
