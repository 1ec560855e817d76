/*
 * Moxy view state for MapProgressBarView: each showProgressBar call becomes a command that is
 * queued by its strategy and then applied to every attached view. With no view attached the
 * command stays queued, so the latest visibility is replayed when a view attaches.
 */
package com.solsaria.ui.search.map

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

internal class `MapProgressBarView$$State` : MvpViewState<MapProgressBarView>(), MapProgressBarView {


    override fun showProgressBar(show: Boolean) {
        val command = ShowProgressBarCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgressBar(show)
        }

        viewCommands.afterApply(command)

    }

    inner class ShowProgressBarCommand(val progressVisible: Boolean) :
        ViewCommand<MapProgressBarView>("showProgressBar", AddToEndSingleStrategy::class.java) {
        override fun apply(view: MapProgressBarView) {
            view.showProgressBar(this.progressVisible)
        }
    }
}
