/*
 * Moxy view state that wraps every LRDebugView call in a command, records it in viewCommands under
 * that command's strategy, then forwards it to all attached views. Recording happens before the
 * attached-view check, so a call made while no view is present is still kept and replayed when one
 * attaches. afterApply lets the strategy drop commands that should not repeat, such as the
 * one-shot listing id.
 */
package com.solsaria.ui.debug.leadrequest

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class LRDebugViewState : MvpViewState<LRDebugView>(), LRDebugView {

    override fun setInitFormDataDelay(timeout: Int) {
        ShowDelayLeadRequestInitFormDataCommand(timeout).apply {
            // beforeApply must run first, because the early return below would otherwise lose the
            // command instead of keeping it for replay.
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.setInitFormDataDelay(timeout) }

            viewCommands.afterApply(this)
        }
    }

    override fun setSendDelay(timeout: Int) {
        ShowDelayLeadRequestSendCommand(timeout).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.setSendDelay(timeout) }

            viewCommands.afterApply(this)
        }
    }

    override fun setLastListingId(listingId: Long) {
        SetLastListingIdCommand(listingId).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.setLastListingId(listingId) }

            viewCommands.afterApply(this)
        }
    }

    override fun setClientValidationDisabled(isDisabled: Boolean) {
        ShowDisableClientValidationCommand(isDisabled).apply {
            viewCommands.beforeApply(this)

            if (hasNotView()) return

            views.forEach { it.setClientValidationDisabled(isDisabled) }

            viewCommands.afterApply(this)
        }
    }

    /**
     * The command name and strategy passed here decide how viewCommands stores it; with
     * add-to-end-single a newer delay replaces the older one.
     */
    inner class ShowDelayLeadRequestInitFormDataCommand(val delayMs: Int) :
        ViewCommand<LRDebugView>("showDelayLeadRequestInitFormData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LRDebugView) = view.setInitFormDataDelay(delayMs)
    }

    inner class ShowDelayLeadRequestSendCommand(val delayMs: Int) :
        ViewCommand<LRDebugView>("showDelayLeadRequestSend", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LRDebugView) = view.setSendDelay(delayMs)
    }

    /**
     * Uses the one-execution strategy, so after afterApply the command is not replayed to a view
     * that reattaches later.
     */
    inner class SetLastListingIdCommand(val listingId: Long) :
        ViewCommand<LRDebugView>("setLastListingId", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LRDebugView) = view.setLastListingId(listingId)
    }

    /**
     * The property is named enabled but carries the isDisabled flag unchanged, and apply passes it
     * straight back to setClientValidationDisabled.
     */
    inner class ShowDisableClientValidationCommand(val enabled: Boolean) :
        ViewCommand<LRDebugView>("showDisableClientValidation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LRDebugView) = view.setClientValidationDisabled(enabled)
    }
}
