/*
 * Stands in for MapListPreviewView between the presenter and its views. Each call wraps its
 * arguments in a command, passes it to viewCommands.beforeApply, forwards the call to every
 * attached view and then calls afterApply. The commands kept in viewCommands are replayed through
 * their apply methods to a view that attaches later. Every command except the error message uses
 * AddToEndSingleStrategy, which keeps only the newest command of each class. So a new view gets
 * the last state of each element rather than the whole call history.
 */
package com.solsaria.ui.search.mappreview

import com.solsaria.features.startpage.domain.TransactionType
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.map.MapPreviewListState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Records every call as a command, so views that attach later still get the commands their
 * strategies keep.
 */
class `MapListPreviewView$$State` : MvpViewState<MapListPreviewView>(), MapListPreviewView {

    override fun showErrorMessage(message: UserErrorMessage) {
        val command: ShowErrorMessageCommand = ShowErrorMessageCommand(message)
        // beforeApply runs before the view check, so the command is queued even when no view is
        // attached.
        viewCommands.beforeApply(command)

        // With no view attached, afterApply is skipped and the command stays queued until a view
        // attaches.
        if (hasNotView()) return

        // Attached views get the call directly here; the command's apply is used only when the
        // queue is replayed.
        views.forEach { it.showErrorMessage(message) }

        // Lets the strategy drop commands that must not replay, such as the one-shot error
        // message.
        viewCommands.afterApply(command)
    }

    /**
     * While no view is attached, setSetupVisible(true) followed by setSetupVisible(false) leaves
     * only the false command queued, so a view attaching afterwards is told to hide the setup.
     */
    override fun setSetupVisible(isVisible: Boolean) {
        val command: SetupVisibleCommand = SetupVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.setSetupVisible(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * Refresh, page and empty progress each have their own command class, so the newest call of
     * each is kept: showRefreshProgress(true) does not displace a queued showPageProgress(true),
     * and both replay.
     */
    override fun showRefreshProgress(isVisible: Boolean) {
        val command: ShowRefreshProgressCommand = ShowRefreshProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showRefreshProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * A repeated call removes the older command of this class and appends the new one, so it
     * replays after commands queued before it.
     */
    override fun showPageProgress(isVisible: Boolean) {
        val command: ShowPageProgressCommand = ShowPageProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPageProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    override fun showEmptyProgress(isVisible: Boolean) {
        val command: ShowEmptyProgressCommand = ShowEmptyProgressCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmptyProgress(isVisible) }

        viewCommands.afterApply(command)
    }

    /**
     * isVisible and the message travel in one command, so a later call replaces both at once.
     */
    override fun showPageError(isVisible: Boolean, userErrorMessage: UserErrorMessage) {
        val command: ShowPageErrorCommand =
            ShowPageErrorCommand(isVisible, userErrorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showPageError(isVisible, userErrorMessage) }

        viewCommands.afterApply(command)
    }

    override fun showEmptyError(isVisible: Boolean, userErrorMessage: UserErrorMessage) {
        val command: ShowEmptyErrorCommand =
            ShowEmptyErrorCommand(isVisible, userErrorMessage)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showEmptyError(isVisible, userErrorMessage) }

        viewCommands.afterApply(command)
    }

    /**
     * A null data is stored and replayed as null, together with the transactionType of the same
     * call.
     */
    override fun showData(
        isVisible: Boolean,
        data: MapPreviewListState?,
        transactionType: TransactionType
    ) {
        val command: ShowDataCommand =
            ShowDataCommand(isVisible, data, transactionType)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach { it.showData(isVisible, data, transactionType) }

        viewCommands.afterApply(command)
    }

    /**
     * Uses OneExecutionStateStrategy to match the interface annotation. Every other command here
     * uses AddToEndSingleStrategy.
     */
    inner class ShowErrorMessageCommand(val message: UserErrorMessage) :
        ViewCommand<MapListPreviewView>(
            "showErrorMessage",
            OneExecutionStateStrategy::class.java
        ) {

        /**
         * Reached only when the queue is replayed to a newly attached view, since live views are
         * called directly in showErrorMessage.
         */
        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showErrorMessage(message)
        }
    }

    /**
     * Its tag "setupVisible" differs from the method name setSetupVisible.
     */
    inner class SetupVisibleCommand(val visible: Boolean) :
        ViewCommand<MapListPreviewView>("setupVisible", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapListPreviewView) {
            mvpView.setSetupVisible(visible)
        }
    }

    /**
     * The flag is stored exactly as passed, so a replayed false hides the refresh indicator on the
     * new view.
     */
    inner class ShowRefreshProgressCommand(val visible: Boolean) :
        ViewCommand<MapListPreviewView>(
            "showRefreshProgress",
            AddToEndSingleStrategy::class.java
        ) {

        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showRefreshProgress(visible)
        }
    }

    inner class ShowPageProgressCommand(val visible: Boolean) :
        ViewCommand<MapListPreviewView>("showPageProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showPageProgress(visible)
        }
    }

    inner class ShowEmptyProgressCommand(val visible: Boolean) :
        ViewCommand<MapListPreviewView>("showEmptyProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showEmptyProgress(visible)
        }
    }

    /**
     * Stores the message even when hiding, so a replay passes the same pair the view last
     * received.
     */
    inner class ShowPageErrorCommand(
        val visible: Boolean,
        val message: UserErrorMessage
    ) : ViewCommand<MapListPreviewView>("showPageError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showPageError(visible, message)
        }
    }

    /**
     * A separate class from ShowPageErrorCommand, so the empty-state error and the page error each
     * keep their own last pair.
     */
    inner class ShowEmptyErrorCommand(
        val visible: Boolean, val message: UserErrorMessage
    ) : ViewCommand<MapListPreviewView>("showEmptyError", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showEmptyError(visible, message)
        }
    }

    inner class ShowDataCommand(
        val visible: Boolean,
        val data: MapPreviewListState?,
        val transactionType: TransactionType
    ) : ViewCommand<MapListPreviewView>("showData", AddToEndSingleStrategy::class.java) {

        /**
         * All three values come from one showData call, so a replay never mixes data with another
         * call's transactionType.
         */
        override fun apply(mvpView: MapListPreviewView) {
            mvpView.showData(visible, data, transactionType)
        }
    }
}
