/*
 * Defines the contract for the project details screen (loading, refresh and empty progress, error,
 * not-found, title, favourite, CTA, data and location) together with a Moxy view state that
 * buffers those calls. Each State method builds a command object, lets the command queue record it
 * under its strategy, and forwards it to any views currently attached. When a view attaches later,
 * Moxy replays the queued commands so the screen catches up with the last known state. The
 * strategy annotations on the interface and the strategy class passed into each command must
 * match, or queuing and replay will disagree.
 */
package com.solsaria.features.projects.base

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.ProjectDetails
import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * AddToEndSingleStrategy is the default for every method: a new call of the same method replaces
 * the earlier queued one. For example, showLoadingProgress(true) followed by
 * showLoadingProgress(false) leaves only the false command, so a reattached view ends with the
 * progress hidden.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface IPrjDetailsView : MvpView {

    fun showLoadingProgress(show: Boolean)

    fun showEmptyProgress()

    fun showRefreshProgress(show: Boolean)

    /**
     * Overrides the default so an error is shown once rather than replayed on each reattach; the
     * queued command is dropped after it has run.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showErrorMessage(error: UserErrorMessage)

    fun showEmptyError(message: UserErrorMessage)

    fun showNotFound()

    fun showTitle(title: String)

    fun showFavState(isFavorite: Boolean)

    fun showCtaModule(show: Boolean)

    fun showData(data: ProjectDetails)

    fun showLocation(show: Boolean)

    // Records each call as a view command so attached views can be replayed with the current state.
    class State : MvpViewState<IPrjDetailsView>(), IPrjDetailsView {

        override fun showLoadingProgress(show: Boolean) {
            val command = ShowLoadingProgressCommand(show)
            // Queue the command before checking for views, so the call is still remembered when no
            // view is attached.
            viewCommands.beforeApply(command)
            // With no view attached, stop here; the queued command is replayed when a view
            // attaches.
            if (hasNotView()) return
            views.forEach { it.showLoadingProgress(show) }
            // Lets the strategy clean up after delivery, which is where one-execution commands
            // such as the error message leave the queue.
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

        override fun showErrorMessage(error: UserErrorMessage) {
            val command = ShowErrorMessageCommand(error)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showErrorMessage(error) }
            viewCommands.afterApply(command)
        }

        override fun showEmptyError(message: UserErrorMessage) {
            val command = ShowEmptyErrorCommand(message)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showEmptyError(message) }
            viewCommands.afterApply(command)
        }

        override fun showNotFound() {
            val command = ShowNotFoundCommand()
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showNotFound() }
            viewCommands.afterApply(command)
        }

        override fun showTitle(title: String) {
            val command = ShowTitleCommand(title)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showTitle(title) }
            viewCommands.afterApply(command)
        }

        override fun showFavState(isFavorite: Boolean) {
            val command = ShowFavStateCommand(isFavorite)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showFavState(isFavorite) }
            viewCommands.afterApply(command)
        }

        override fun showCtaModule(show: Boolean) {
            val command = ShowCtaModuleCommand(show)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showCtaModule(show) }
            viewCommands.afterApply(command)
        }

        override fun showData(data: ProjectDetails) {
            val command = ShowDataCommand(data)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showData(data) }
            viewCommands.afterApply(command)
        }

        override fun showLocation(show: Boolean) {
            val command = ShowLocationCommand(show)
            viewCommands.beforeApply(command)
            if (hasNotView()) return
            views.forEach { it.showLocation(show) }
            viewCommands.afterApply(command)
        }

        // The tag string and strategy class given to ViewCommand must mirror the interface method
        // and its annotation; each command's apply just forwards its captured argument.
        inner class ShowLoadingProgressCommand(val show: Boolean) :
            ViewCommand<IPrjDetailsView>("showLoadingProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showLoadingProgress(show)
            }
        }

        inner class ShowEmptyProgressCommand :
            ViewCommand<IPrjDetailsView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showEmptyProgress()
            }
        }

        inner class ShowRefreshProgressCommand(val show: Boolean) :
            ViewCommand<IPrjDetailsView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showRefreshProgress(show)
            }
        }

        // Only command using OneExecutionStateStrategy, matching the annotation on
        // showErrorMessage.
        inner class ShowErrorMessageCommand(val message: UserErrorMessage) :
            ViewCommand<IPrjDetailsView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showErrorMessage(message)
            }
        }

        inner class ShowEmptyErrorCommand(val message: UserErrorMessage) :
            ViewCommand<IPrjDetailsView>("showEmptyError", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showEmptyError(message)
            }
        }

        inner class ShowNotFoundCommand :
            ViewCommand<IPrjDetailsView>("showNotFound", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showNotFound()
            }
        }

        inner class ShowTitleCommand(val title: String) :
            ViewCommand<IPrjDetailsView>("showTitle", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showTitle(title)
            }
        }

        inner class ShowFavStateCommand(val favorite: Boolean) :
            ViewCommand<IPrjDetailsView>("showFavState", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showFavState(favorite)
            }
        }

        inner class ShowCtaModuleCommand(val show: Boolean) :
            ViewCommand<IPrjDetailsView>("showCtaModule", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showCtaModule(show)
            }
        }

        // Holds the ProjectDetails reference so the latest data can be redrawn on a view that
        // attaches later.
        inner class ShowDataCommand(val details: ProjectDetails) :
            ViewCommand<IPrjDetailsView>("showData", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showData(details)
            }
        }

        inner class ShowLocationCommand(val show: Boolean) :
            ViewCommand<IPrjDetailsView>("showLocation", AddToEndSingleStrategy::class.java) {
            override fun apply(view: IPrjDetailsView) {
                view.showLocation(show)
            }
        }
    }
}
