package com.solsaria.features.startpage.ui.base

import com.solsaria.features.contentful.domain.MobilePage
import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Saves each call as a command before forwarding it to attached views, so views that attach later
 * get the saved state.
 */
class StartPageBaseViewState : MvpViewState<StartPageBaseView>(), StartPageBaseView {


    override fun setTransactionType(transactionType: TransactionType) {

        val currentCommand = SetTransactionTypeCommand(transactionType)
        // beforeApply runs even with no view attached, so the command is kept for the next view.
        viewCommands.beforeApply(currentCommand)

        // With no view attached the command stays queued until one attaches.
        if (hasNotView()) return

        views.forEach{ it.setTransactionType(transactionType) }
        // afterApply runs only after every view has received the call. For one-execution commands
        // this is where the command is dropped from the queue.
        viewCommands.afterApply(currentCommand)

    }


    override fun showRefreshProgress(show: Boolean) {

        // save call to viewState for restoring state with future commands
        val currentCommand = ShowRefreshProgressCommand(show)
        viewCommands.beforeApply(currentCommand)

        // for empty viewState don't need to execute this command
        if (hasNotView()) return

        views.forEach{it.showRefreshProgress(show) }
        viewCommands.afterApply(currentCommand)

    }


    override fun showErrorMessage(error: UserErrorMessage?) {

        // save call to viewState for restoring state with future commands
        val currentCommand = ShowErrorMessageCommand(error)
        viewCommands.beforeApply(currentCommand)

        // for empty viewState don't need to execute this command
        if (hasNotView()) return

        views.forEach{it.showErrorMessage(error) }
        viewCommands.afterApply(currentCommand)

    }


    override fun showEmptyProgress(show: Boolean) {

        // save call to viewState for restoring state with future commands
        val currentCommand = ShowEmptyProgressCommand(show)
        viewCommands.beforeApply(currentCommand)

        // for empty viewState don't need to execute this command
        if (hasNotView()) return

        views.forEach{it.showEmptyProgress(show) }
        viewCommands.afterApply(currentCommand)

    }


    override fun showData(data: MobilePage) {

        // save call to viewState for restoring state with future commands
        val currentCommand = ShowDataCommand(data)
        viewCommands.beforeApply(currentCommand)

        // for empty viewState don't need to execute this command
        if (hasNotView()) return

        views.forEach{it.showData(data) }
        viewCommands.afterApply(currentCommand)

    }

    override fun setTitle(title: String) {

        val command = SetTitleCommand(title)
        viewCommands.beforeApply(command)

        // for empty viewState don't need to execute this command
        if (hasNotView()) return

        views.forEach{it.setTitle(title)}
        viewCommands.afterApply(command)

    }


    override fun showEmptyError(message: UserErrorMessage?) {

        // save call to viewState for restoring state with future commands
        val currentCommand = ShowEmptyErrorCommand(message)
        viewCommands.beforeApply(currentCommand)

        // for empty viewState don't need to execute this command
        if (hasNotView()) return

        views.forEach{it.showEmptyError(message) }
        viewCommands.afterApply(currentCommand)

    }


    /**
     * The name and strategy must match the interface declaration. A newer call of this command
     * replaces the saved one.
     */
    inner class SetTransactionTypeCommand(val type: TransactionType): ViewCommand<StartPageBaseView>("setTransactionType", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.setTransactionType(type)
        }
    }


    inner class ShowRefreshProgressCommand(val showRefresh: Boolean): ViewCommand<StartPageBaseView>("showRefreshProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.showRefreshProgress(showRefresh)
        }
    }


    /**
     * This is the only one-execution command. Once applied it is not replayed, so an error is
     * shown once per occurrence.
     */
    inner class ShowErrorMessageCommand(val error: UserErrorMessage?): ViewCommand<StartPageBaseView>("showErrorMessage", OneExecutionStateStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.showErrorMessage(error)
        }
    }


    inner class ShowEmptyProgressCommand(val showProgress: Boolean): ViewCommand<StartPageBaseView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.showEmptyProgress(showProgress)
        }
    }


    inner class ShowDataCommand(val page: MobilePage): ViewCommand<StartPageBaseView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.showData(page)
        }
    }

    inner class SetTitleCommand(val title: String): ViewCommand<StartPageBaseView>("setTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.setTitle(title)
        }
    }


    /**
     * Unlike ShowErrorMessageCommand, this is replayed on reattach. A later null call replaces it
     * and clears the error.
     */
    inner class ShowEmptyErrorCommand(val error: UserErrorMessage?): ViewCommand<StartPageBaseView>("showEmptyError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: StartPageBaseView) {
            view.showEmptyError(error)
        }
    }
}
