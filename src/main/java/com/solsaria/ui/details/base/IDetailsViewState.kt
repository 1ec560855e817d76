/*
 * Records every call made on the details view as a command and forwards it to whichever views are
 * attached, so a presenter can call the view while none is shown. Each method builds a command
 * holding its arguments, lets the command's strategy queue it, forwards the call to each attached
 * view, then lets the strategy drop it if it should not be kept. AddToEndSingleStrategy commands
 * replace an earlier command of the same kind, so a late-attaching view replays only the newest
 * one; the error-message command is removed once it has run.
 */
package com.solsaria.ui.details.base

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.ListingDetails
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * views and viewCommands come from MvpViewState: views holds the attached views and viewCommands
 * is the replay queue used when a view attaches.
 */
open class `IDetailsView$$State` : MvpViewState<IDetailsView>(), IDetailsView {

    override fun showEmptyProgress() {
        val command = ShowEmptyProgressCommand()
        // beforeApply runs before the no-view check, so the command is queued even when nothing is
        // attached and is applied when a view attaches.
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showEmptyProgress()
        }

        // afterApply lets the strategy remove the command once delivered; under
        // AddToEndSingleStrategy it stays in the queue for later replay.
        viewCommands.afterApply(command)
    }

    override fun showEmptyError(message: UserErrorMessage) {
        val command = ShowEmptyErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showEmptyError(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showNotFound() {
        val command = ShowNotFoundCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showNotFound()
        }

        viewCommands.afterApply(command)
    }

    override fun showData(details: ListingDetails) {
        val command = ShowDataCommand(details)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showData(details)
        }

        viewCommands.afterApply(command)
    }

    /**
     * If showLoadingProgress(true) and then showLoadingProgress(false) are called while no view is
     * attached, the second command replaces the first in the queue, so the view receives only
     * false when it attaches.
     */
    override fun showLoadingProgress(show: Boolean) {
        val command = ShowLoadingProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showLoadingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showRefreshProgress(show: Boolean) {
        val command = ShowRefreshProgressCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showRefreshProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Under the one-execution strategy an early return skips afterApply, so the message stays
     * queued, is shown once on the next attach and is removed then.
     */
    override fun showErrorMessage(message: UserErrorMessage) {
        val command = ShowErrorMessageCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showErrorMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showFavState(favorite: Boolean) {
        val command = ShowFavStateCommand(favorite)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showFavState(favorite)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(title: String) {
        val command = ShowTitleCommand(title)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showTitle(title)
        }

        viewCommands.afterApply(command)
    }

    override fun showCtaModule(show: Boolean) {
        val command = ShowCtaModuleCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showCtaModule(show)
        }

        viewCommands.afterApply(command)
    }

    override fun showTourLeadButton(show: Boolean) {
        val command = ShowTourLeadButtonCommand(show)
        viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach {
            it.showTourLeadButton(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Each command class keeps the arguments of one call and repeats that call on a given view;
     * the string passed to ViewCommand is the command's tag.
     */
    inner class ShowEmptyProgressCommand : ViewCommand<IDetailsView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showEmptyProgress()
        }
    }

    inner class ShowEmptyErrorCommand(val message: UserErrorMessage) : ViewCommand<IDetailsView>("showEmptyError", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showEmptyError(message)
        }
    }

    inner class ShowNotFoundCommand : ViewCommand<IDetailsView>("showNotFound", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showNotFound()
        }
    }

    /**
     * The full ListingDetails object stays referenced in the queue until a newer showData command
     * replaces it.
     */
    inner class ShowDataCommand(val details: ListingDetails) : ViewCommand<IDetailsView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showData(details)
        }
    }

    inner class ShowLoadingProgressCommand(val show: Boolean) : ViewCommand<IDetailsView>("showLoadingProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showLoadingProgress(show)
        }
    }

    inner class ShowRefreshProgressCommand(val show: Boolean) : ViewCommand<IDetailsView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showRefreshProgress(show)
        }
    }

    /**
     * Uses OneExecutionStateStrategy to match the annotation on showErrorMessage in IDetailsView;
     * the other commands use the interface's default AddToEndSingleStrategy.
     */
    inner class ShowErrorMessageCommand(val message: UserErrorMessage) : ViewCommand<IDetailsView>("showErrorMessage", OneExecutionStateStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showErrorMessage(message)
        }
    }

    inner class ShowFavStateCommand(val favorite: Boolean) : ViewCommand<IDetailsView>("showFavState", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showFavState(favorite)
        }
    }

    inner class ShowTitleCommand(val title: String) : ViewCommand<IDetailsView>("showTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showTitle(title)
        }
    }

    inner class ShowCtaModuleCommand(val show: Boolean) : ViewCommand<IDetailsView>("showCtaModule", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showCtaModule(show)
        }
    }

    inner class ShowTourLeadButtonCommand(val show: Boolean) : ViewCommand<IDetailsView>("showTourLeadButton", AddToEndSingleStrategy::class.java) {

        override fun apply(view: IDetailsView) {
            view.showTourLeadButton(show)
        }
    }

}
