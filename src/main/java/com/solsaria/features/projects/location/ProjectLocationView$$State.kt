/*
 * Records each call to the project location view as a command before forwarding it to the attached
 * views, so views that attach later get the latest state replayed. Both commands use
 * AddToEndSingleStrategy, which drops an earlier queued command of the same kind, so only the
 * newest showData and newest showMarker are kept.
 */
package com.solsaria.features.projects.location

import com.solsaria.ui.details.location.LocationInfo
import com.solsaria.ui.details.shortinfo.ProjectShortInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProjectLocationView$$State` : MvpViewState<ProjectLocationView>(), ProjectLocationView {
    override fun showData(show: Boolean, data: LocationInfo?, shortInfo: ProjectShortInfo?) {
        val command = ShowDataCommand(show, data, shortInfo)
        viewCommands.beforeApply(command)

        // The command is already queued by beforeApply, so returning here still replays it on the
        // next attach.
        if (hasNotView()) { return }

        this.views.forEach { it.showData(show, data, shortInfo) }

        viewCommands.afterApply(command)
    }

    override fun showMarker(data: LocationInfo) {
        val command = ShowMarkerCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        this.views.forEach {
            it.showMarker(data)
        }

        viewCommands.afterApply(command)
    }


    inner class ShowDataCommand (val show: Boolean, val data: LocationInfo? = null, val shortInfo: ProjectShortInfo? = null) : ViewCommand<ProjectLocationView>("showData", AddToEndSingleStrategy::class.java){
        override fun apply(view: ProjectLocationView) {
            view.showData(show, data, shortInfo)
        }
    }

    inner class ShowMarkerCommand(val data: LocationInfo) : ViewCommand<ProjectLocationView>("showMarker", AddToEndSingleStrategy::class.java){
        override fun apply(view: ProjectLocationView) {
            view.showMarker(data)
        }
    }
}
