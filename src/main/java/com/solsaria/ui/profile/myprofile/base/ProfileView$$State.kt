/*
 * Stands between ProfilePresenter and its views. Each ProfileView call is wrapped in a command,
 * recorded in the Moxy command queue, forwarded to every attached view, and then reported back to
 * the queue. The queue replays recorded commands when a view attaches later, so a recreated screen
 * gets its state back. Every command except ShowErrorMessageCommand uses AddToEndSingleStrategy,
 * which keeps only the latest command of each class. ShowErrorMessageCommand uses
 * OneExecutionStateStrategy, so an error message is shown once and then dropped.
 */
package com.solsaria.ui.profile.myprofile.base

import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand

class `ProfileView$$State` : MvpViewState<ProfileView>(), ProfileView {

    override fun showData() {
        val command = ShowDataCommand()
        // beforeApply runs first, so the strategy queues the command even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // When no view is attached the method returns here and afterApply is skipped; the queued
        // command is applied once a view attaches.
        if (hasNotView()) return
        for (view in views) {
            view.showData()
        }

        // afterApply lets the strategy adjust the queue after the views have run the command;
        // under AddToEndSingleStrategy the command stays queued for replay.
        viewCommands.afterApply(command)
    }

    override fun showRefreshProgress(show: Boolean) {
        // Example: showRefreshProgress(true) followed by showRefreshProgress(false) leaves only
        // the false command queued, because both have the same class.
        val command = ShowRefreshProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showRefreshProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showErrorMessage(msg: UserErrorMessage) {
        // OneExecutionStateStrategy removes this command in afterApply, so an attached view sees
        // the message once; with no view attached it waits in the queue until one attaches.
        val command = ShowErrorMessageCommand(msg)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showErrorMessage(msg)
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showEmptyProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showLogoutProgress() {
        val command = ShowLogoutProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showLogoutProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showPatchProgress() {
        val command = ShowPatchProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showPatchProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyError(message: UserErrorMessage) {
        val command = ShowEmptyErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) return
        for (view in views) {
            view.showEmptyError(message)
        }

        viewCommands.afterApply(command)
    }

    class ShowLogoutProgressCommand : ViewCommand<ProfileView>("showLogoutProgress",
        moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showLogoutProgress()
        }
    }

    class ShowEmptyProgressCommand : ViewCommand<ProfileView>("showEmptyProgress",
        moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showEmptyProgress()
        }
    }

    /**
     * Holds the message so that a replay shows the same text.
     */
    class ShowEmptyErrorCommand(val message: UserErrorMessage) : ViewCommand<ProfileView>("showEmptyError", moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showEmptyError(message)
        }
    }

    class ShowDataCommand : ViewCommand<ProfileView>("showData", moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showData()
        }
    }


    class ShowRefreshProgressCommand(val show: Boolean) : ViewCommand<ProfileView>("showRefreshProgress", moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showRefreshProgress(show)
        }
    }

    class ShowPatchProgressCommand : ViewCommand<ProfileView>("showPatchProgress", moxy.viewstate.strategy.AddToEndSingleStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showPatchProgress()
        }
    }

    /**
     * Registered with OneExecutionStateStrategy, matching the annotation on
     * ProfileView.showErrorMessage.
     */
    class ShowErrorMessageCommand(val message: UserErrorMessage) : ViewCommand<ProfileView>("showErrorMessage", moxy.viewstate.strategy.OneExecutionStateStrategy::class.java) {
        override fun apply(view: ProfileView) {
            view.showErrorMessage(message)
        }
    }
}
