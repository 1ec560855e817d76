/*
 * Sits between the presenter and its views. Each showData call becomes a command that is recorded,
 * passed to every attached view, and kept so it can be replayed to a view that attaches later.
 */
package com.solsaria.ui.details.price

import com.solsaria.model.entity.DisplayPriceDetails
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `PriceView$$State` : MvpViewState<PriceView>(), PriceView {

    override fun showData(show: Boolean, displayPrice: DisplayPriceDetails?) {

        val command = ShowDataCommand(show, displayPrice)
        viewCommands.beforeApply(command)

        // With no view attached, the command has already been recorded by beforeApply, so it still
        // reaches the next view that attaches.
        if (hasNotView()) return

        for (view in views) {
            view.showData(show, displayPrice)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val show: Boolean, val details: DisplayPriceDetails?) : ViewCommand<PriceView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: PriceView) {
            view.showData(show, details)
        }
    }
}
