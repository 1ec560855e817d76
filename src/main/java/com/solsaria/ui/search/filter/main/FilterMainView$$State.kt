/*
 * Stands between FilterMainPresenter's calls and the filter screen. Each FilterMainView method
 * wraps its arguments in a command and queues it. It then forwards the call to every attached view
 * and lets the strategy tidy the queue. Moxy replays the queued commands to any view that attaches
 * later, so the screen can be rebuilt after it is destroyed. Every command except setupFilter uses
 * AddToEndSingleStrategy, which keeps only the latest command of each class. setupFilter uses
 * OneExecutionStateStrategy and leaves the queue once it is delivered.
 */
package com.solsaria.ui.search.filter.main

import com.solsaria.model.entity.Filter
import com.solsaria.model.interactor.search.FilterUi
import com.solsaria.ui.search.filter.selection.SelectedItem
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Each method queues a command, then forwards the call to every attached view. The strategy each
 * command carries must match the interface's annotation for that method.
 */
class `FilterMainView$$State` : MvpViewState<FilterMainView>(), FilterMainView {

    override fun setupFilter(filter: FilterUi) {
        val command = SetupFilterCommand(filterUi = filter)
        // Recorded before the view check, so a call made while detached still reaches the view on
        // attach.
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued and afterApply is skipped.
        if (hasNotView()) return

        // Here views is the outer state's list of attached views, so each attached view gets the
        // same FilterUi.
        views.forEach { it.setupFilter(filter) }
        // Lets the strategy drop commands that must not run again, such as SetupFilterCommand.
        viewCommands.afterApply(command)
    }

    override fun updateRoomsCounters(filter: Filter) {
        val command = UpdateRoomsCountersCommand(filter = filter)
        // Drops any queued UpdateRoomsCountersCommand and appends this one, so a view that
        // attaches later gets only the latest Filter.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateRoomsCounters(filter) }
        viewCommands.afterApply(command)
    }

    override fun showSubTypes(data: List<SelectedItem>) {
        val command = ShowSubTypesCommand(subTypes = data)
        // Example: showSubTypes(A), then showViews(V), then showSubTypes(B) leave the queue as
        // showViews(V), showSubTypes(B). The second sub-type command removes the first and goes to
        // the end, and that is the replay order.
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        // Each attached view gets the same list instance that the command holds.
        views.forEach { it.showSubTypes(data) }
        viewCommands.afterApply(command)
    }

    override fun showOrientations(data: List<SelectedItem>) {
        val command = ShowOrientationsCommand(orientations = data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showOrientations(data) }
        viewCommands.afterApply(command)
    }

    override fun showViews(data: List<SelectedItem>) {
        val command = ShowViewsCommand(views = data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showViews(data) }
        viewCommands.afterApply(command)
    }

    override fun showAmenities(data: List<SelectedItem>) {
        val command = ShowAmenitiesCommand(amenities = data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showAmenities(data) }
        viewCommands.afterApply(command)
    }

    override fun updateProximities(data: String) {
        val command = UpdateProximitiesCommand(proximities = data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateProximities(data) }
        viewCommands.afterApply(command)
    }

    /**
     * UpdateAmenitiesCommand and ShowAmenitiesCommand are different classes, so an updateAmenities
     * call never replaces a queued showAmenities, and both are replayed.
     */
    override fun updateAmenities(data: String) {
        val command = UpdateAmenitiesCommand(amenities = data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.updateAmenities(data) }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the text from updateAmenities so a replay passes the same value. apply calls the real
     * view's updateAmenities, not this state, so replaying does not queue the command again.
     */
    inner class UpdateAmenitiesCommand(val amenities: String) :
        ViewCommand<FilterMainView>("updateAmanities", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.updateAmenities(amenities)
        }
    }
    inner class UpdateProximitiesCommand(val proximities: String) :
        ViewCommand<FilterMainView>("updateProximities", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.updateProximities(proximities)
        }
    }
    /**
     * This command stays queued after delivery and is replayed on every attach, so the view may
     * get the same counters more than once.
     */
    inner class UpdateRoomsCountersCommand(val filter: Filter) :
        ViewCommand<FilterMainView>("updateRoomsCounters", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.updateRoomsCounters(filter)
        }
    }

    inner class ShowAmenitiesCommand(val amenities: List<SelectedItem>) :
        ViewCommand<FilterMainView>("showAmenities", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.showAmenities(amenities)
        }
    }
    /**
     * Inside this class, `views` means this list and not the outer state's attached views.
     */
    inner class ShowViewsCommand(val views: List<SelectedItem>) :
        ViewCommand<FilterMainView>("showViews", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.showViews(views)
        }
    }
    inner class ShowSubTypesCommand(val subTypes: List<SelectedItem>) :
        ViewCommand<FilterMainView>("showSubTypes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.showSubTypes(subTypes)
        }
    }
    /**
     * Like the other list commands, it is replayed until a newer ShowOrientationsCommand replaces
     * it. An empty list is stored and replayed like any other.
     */
    inner class ShowOrientationsCommand(val orientations: List<SelectedItem>) :
        ViewCommand<FilterMainView>("showOrientations", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.showOrientations(orientations)
        }
    }
    /**
     * One-execution, so a re-created view does not run setupFilter a second time.
     */
    inner class SetupFilterCommand(val filterUi: FilterUi) :
        ViewCommand<FilterMainView>("setupFilter", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FilterMainView) {
            view.setupFilter(filterUi)
        }
    }
}
