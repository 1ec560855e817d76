/*
 * Stands between the presenter and real views: each showData call is wrapped in a command,
 * recorded in the command queue, then delivered to every attached view.
 */
package com.solsaria.features.contentful.ui

import com.solsaria.features.contentful.domain.PlacesListModule
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class ContentfulPageViewState : ContentfulPageView, MvpViewState<ContentfulPageView>() {

    override fun showData(show: Boolean, data: PlacesListModule?) {
        val command = ShowDataCommand(show, data)

        // Recorded before the no-view check, so a call made while no view is attached is still
        // replayed once one attaches.
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) view.showData(show, data)

        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(
        val show: Boolean,
        val data: PlacesListModule?
    ) : ViewCommand<ContentfulPageView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContentfulPageView) = view.showData(show, data)
    }
}
