/*
 * Moxy view state for FilterSelectionView. Each view method wraps its call in a command, hands it
 * to viewCommands before and after forwarding the call to every attached view, and keeps it so
 * views attached later can be replayed. All three commands use AddToEndSingleStrategy, which keeps
 * only the latest command of each kind in the queue.
 */
package com.solsaria.ui.search.filter.selection

import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `FilterSelectionView$$State` : MvpViewState<FilterSelectionView>(), FilterSelectionView {

    override fun showData(data: List<SelectedItem>) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)
        // With no view attached, returning after beforeApply leaves the command queued for replay
        // and skips afterApply.
        if (hasNotView()) return
        for (view in views) {
            view.showData(data)
        }
        viewCommands.afterApply(command)
    }

    /**
     * Holds the list so the same data can be replayed to a view that attaches later.
     */
    inner class ShowDataCommand(val data: List<SelectedItem>) :
            ViewCommand<FilterSelectionView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterSelectionView) {
            view.showData(data)
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showProgress()
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<FilterSelectionView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterSelectionView) {
            view.showProgress()
        }
    }

    override fun showError(errorMessage: UserErrorMessage) {
        val command = ShowErrorCommand(errorMessage)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        for (view in views) {
            view.showError(errorMessage)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowErrorCommand(val errorMessage: UserErrorMessage) :
            ViewCommand<FilterSelectionView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: FilterSelectionView) {
            view.showError(errorMessage)
        }
    }
}
