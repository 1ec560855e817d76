/*
 * Records each LocationView call as a command so that Moxy can replay it to views that attach
 * later. Each method first hands its command to viewCommands and then calls every attached view.
 * When no view is attached, the command is only stored.
 */
package com.solsaria.ui.details.location

import com.solsaria.ui.details.shortinfo.ShortInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class LocationViewState : MvpViewState<LocationView>(), LocationView {

    override fun showMarker(data: LocationInfo) {
        val command = ShowMarkerCommand(data)
        // The command is stored before the view check, so it can be replayed even when no view is
        // attached now.
        viewCommands.beforeApply(command)

        // With no view attached, the call stops here and afterApply is skipped.
        if (hasNotView()) return

        views.forEach {
            it.showMarker(data)
        }

        viewCommands.afterApply(command)
    }

    override fun showData(show: Boolean, data: LocationInfo?, shortInfo: ShortInfo?) {
        val command = ShowDataCommand(show, data, shortInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        views.forEach {
            it.showData(show, data, shortInfo)
        }

        viewCommands.afterApply(command)
    }


    /**
     * Keeps the arguments of a showData call so that apply can repeat it on a view that attaches
     * later.
     */
    inner class ShowDataCommand(
        val show: Boolean,
        val info: LocationInfo?,
        val shortInfo: ShortInfo?,
    ) : ViewCommand<LocationView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.showData(show, info, shortInfo)
        }
    }

    inner class ShowMarkerCommand(
        val data: LocationInfo,
    ) : ViewCommand<LocationView>("showMarker", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LocationView) {
            view.showMarker(data)
        }
    }

}
