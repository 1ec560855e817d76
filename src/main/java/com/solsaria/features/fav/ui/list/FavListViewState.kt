/*
 * Sits between a presenter and its FavListView instances and records each call as a command, so a
 * view that attaches later, or reattaches after being recreated, gets the current state. Every
 * method wraps its arguments in an inner command object, hands it to the command queue, then
 * forwards the call to each attached view. The eight state toggles use the replace-previous
 * strategy, so the queue holds at most one command of each type. The error message command is the
 * only one that runs once and is then dropped.
 */
package com.solsaria.features.fav.ui.list

import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class FavListViewState : MvpViewState<FavListView>(), FavListView {

    /**
     * The captured arguments are replayed through apply when the queue restores state to a newly
     * attached view.
     */
    inner class ShowEmptyProgressCommand(val show: Boolean) :
        ViewCommand<FavListView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showEmptyProgress(show)
        }
    }

    override fun showEmptyProgress(show: Boolean) {
        val cmd = ShowEmptyProgressCommand(show)
        // The command is queued before the view check, so the state is kept even while no view is
        // attached. Under AddToEndSingleStrategy this also removes an earlier
        // ShowEmptyProgressCommand.
        viewCommands.beforeApply(cmd)
        // With no view attached, the command waits in the queue and afterApply is skipped, because
        // nothing received it.
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showEmptyProgress(show) }
        // This lets the strategy adjust the queue after delivery. For this strategy the command
        // stays queued.
        viewCommands.afterApply(cmd)
    }

    inner class ShowEmptyErrorCommand(val show: Boolean, val message: UserErrorMessage?) :
        ViewCommand<FavListView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showEmptyError(show, message)
        }
    }

    override fun showEmptyError(show: Boolean, message: UserErrorMessage?) {
        val cmd = ShowEmptyErrorCommand(show, message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showEmptyError(show, message) }
        viewCommands.afterApply(cmd)
    }

    /**
     * The nullable payload is stored as given, so a replay passes a null back unchanged.
     */
    inner class ShowEmptyDataCommand(val show: Boolean, val data: FavListStateUI?) :
        ViewCommand<FavListView>("showEmptyData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showEmptyData(show, data)
        }
    }

    override fun showEmptyData(show: Boolean, data: FavListStateUI?) {
        val cmd = ShowEmptyDataCommand(show, data)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showEmptyData(show, data) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowPageProgressCommand(val show: Boolean) :
        ViewCommand<FavListView>("showPageProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showPageProgress(show)
        }
    }

    override fun showPageProgress(show: Boolean) {
        val cmd = ShowPageProgressCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showPageProgress(show) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowPageErrorCommand(val show: Boolean, val message: UserErrorMessage?) :
        ViewCommand<FavListView>("showPageError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showPageError(show, message)
        }
    }

    override fun showPageError(show: Boolean, message: UserErrorMessage?) {
        val cmd = ShowPageErrorCommand(show, message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showPageError(show, message) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowDataCommand(val show: Boolean, val data: FavListStateUI?) :
        ViewCommand<FavListView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showData(show, data)
        }
    }

    /**
     * This follows the same queue-then-forward steps as the other methods. For example,
     * showData(true, d) followed by showData(false, null) leaves only the second command queued,
     * so a new view receives just the hide.
     */
    override fun showData(show: Boolean, data: FavListStateUI?) {
        val cmd = ShowDataCommand(show, data)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showData(show, data) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRefreshProgressCommand(val show: Boolean) :
        ViewCommand<FavListView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showRefreshProgress(show)
        }
    }

    override fun showRefreshProgress(show: Boolean) {
        val cmd = ShowRefreshProgressCommand(show)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showRefreshProgress(show) }
        viewCommands.afterApply(cmd)
    }

    inner class ShowRefreshErrorCommand(val show: Boolean, val message: UserErrorMessage?) :
        ViewCommand<FavListView>("showRefreshError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showRefreshError(show, message)
        }
    }

    override fun showRefreshError(show: Boolean, message: UserErrorMessage?) {
        val cmd = ShowRefreshErrorCommand(show, message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showRefreshError(show, message) }
        viewCommands.afterApply(cmd)
    }

    /**
     * Unlike the other commands, this one uses OneExecutionStateStrategy, so a message is not
     * replayed after it has reached a view.
     */
    inner class ShowErrorMessageCommand(val message: UserErrorMessage) :
        ViewCommand<FavListView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FavListView) {
            view.showErrorMessage(message)
        }
    }

    override fun showErrorMessage(message: UserErrorMessage) {
        val cmd = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) return
        this@FavListViewState.views.forEach { it.showErrorMessage(message) }
        // For this strategy, afterApply removes the command. If no view was attached, the early
        // return leaves the command queued, and the next view to attach shows the message once.
        viewCommands.afterApply(cmd)
    }
}
