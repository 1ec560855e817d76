/*
 * Sits between the presenter and the fragment. Each showData call is recorded as a command and
 * then forwarded to every attached view. The recorded command is what Moxy replays when a view
 * attaches later.
 */
package com.solsaria.features.projects.amenities

import com.solsaria.ui.details.amenities.AmenitiesInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class ProjectAmenitiesViewState : MvpViewState<ProjectAmenitiesView>(), ProjectAmenitiesView {
    class ShowDataCommand(
        val show: Boolean,
        val data: AmenitiesInfo?
    ) : ViewCommand<ProjectAmenitiesView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProjectAmenitiesView) {
            view.showData(show, data)
        }
    }

    override fun showData(show: Boolean, data: AmenitiesInfo?) {
        val command = ShowDataCommand(show, data)
        viewCommands.beforeApply(command)

        // When no view is attached, the command is only stored, so it can be applied on the next
        // attach.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showData(show, data)
        }

        viewCommands.afterApply(command)
    }

}
