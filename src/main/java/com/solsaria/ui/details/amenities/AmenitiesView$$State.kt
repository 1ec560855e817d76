/*
 * Records each showData call as a command, so a view that attaches later gets the latest call
 * replayed. Under add-to-end-single, a new showData replaces the earlier queued one.
 */
package com.solsaria.ui.details.amenities

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `AmenitiesView$$State` : MvpViewState<AmenitiesView>(), AmenitiesView {

    override fun showData(show: Boolean, data: AmenitiesInfo?) {
        val command = ShowDataCommand(show, data)
        viewCommands.beforeApply(command)
        // The command stays queued even with no view attached, so it reaches the view once one
        // attaches.
        if (hasNotView()) {
            return // nothing to do
        }
        views.forEach {
            it.showData(show, data)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(
            val show: Boolean,
            val info: AmenitiesInfo?
    ) : ViewCommand<AmenitiesView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: AmenitiesView) {
            view.showData(show, info)
        }
    }
}
