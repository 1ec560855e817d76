/*
 * Moxy view state that stands between the presenter and attached views. Each setLastPropertyId is
 * wrapped as a command and passed to viewCommands before delivery, so it stays queued when no view
 * is attached. Otherwise it reaches each attached view, and afterApply lets the one-execution
 * strategy drop it.
 */
package com.solsaria.ui.debug.valuation

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ValuationDebugViewState : MvpViewState<ValuationDebugView>(), ValuationDebugView {

    override fun setLastPropertyId(propertyId: Long) {
        val command = SetLastPropertyIdCommand(propertyId)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        for (view in views) {
            view.setLastPropertyId(propertyId)
        }
        viewCommands.afterApply(command)
    }

    inner class SetLastPropertyIdCommand constructor(val propertyId: Long) : ViewCommand<ValuationDebugView>("setLastPropertyId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ValuationDebugView) {
            view.setLastPropertyId(propertyId)
        }
    }

}
