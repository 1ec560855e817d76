/*
 * Sits between the presenter and its views. showData records a ShowPriceCommand through
 * viewCommands, forwards the call to every attached view, then marks the command applied. With
 * AddToEndSingleStrategy only the latest showData command is kept, so a view that attaches later
 * receives just the newest price.
 */
package com.solsaria.features.projects.price

import com.solsaria.model.entity.DisplayPriceDetails
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `ProjectPriceView$$State` : MvpViewState<ProjectPriceView>(), ProjectPriceView {
    override fun showData(show: Boolean, displayPrice: DisplayPriceDetails?) {
        val command = ShowPriceCommand(show, displayPrice)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays recorded and is replayed later through apply.
        // afterApply is skipped in that case.
        if (hasNotView()) return
        for (view in views) {
            view.showData(show, displayPrice)
        }
        viewCommands.afterApply(command)
    }


    // ShowData command
    inner class ShowPriceCommand(
        val show: Boolean,
        val displayPrice: DisplayPriceDetails?,
    ) : ViewCommand<ProjectPriceView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: ProjectPriceView) {
            view.showData(show, displayPrice)
        }
    }

}
