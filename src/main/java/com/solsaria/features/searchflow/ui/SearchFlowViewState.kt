/*
 * Relays every SearchFlowView call through a Moxy command queue, so a presenter can call it
 * whether or not a screen is attached. Each method wraps its arguments in an inner command and
 * hands it to the strategy through beforeApply. It then calls every attached view directly and
 * lets the strategy finish through afterApply. With no view attached, a method returns after
 * queuing, and the library later replays the queued commands through each command's apply.
 */
package com.solsaria.features.searchflow.ui

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `SearchFlowView$$State` : MvpViewState<SearchFlowView>(), SearchFlowView {
    /**
     * Captures the flag so a view attaching later gets the same value. Under
     * AddToEndSingleStrategy a new call replaces any earlier one still queued, so after true and
     * then false only false is replayed.
     */
    inner class ShowSavedPanelCommand(val shown: Boolean) : ViewCommand<SearchFlowView>("showSavedPanel", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchFlowView) {
            view.showSavedPanel(shown)
        }
    }

    override fun showSavedPanel(shown: Boolean) {
        val viewCommand = ShowSavedPanelCommand(shown)
        // Recording comes first, so the command survives even when the check below finds no view.
        this.viewCommands.beforeApply(viewCommand)

        // Returning here skips afterApply; the queued command then waits for a view to attach.
        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showSavedPanel(shown)
        }

        this.viewCommands.afterApply(viewCommand)

    }

    inner class ForceFullMapCommand() : ViewCommand<SearchFlowView>("forceFullMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchFlowView) {
            view.forceFullMap()
        }
    }

    override fun forceFullMap() {
        val viewCommand = ForceFullMapCommand()
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.forceFullMap()
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Both arguments are stored in one command, so a later call replaces the agents flag and the
     * tab index together, never just one of them.
     */
    inner class TransactionTypeChangeCommand(val agents: Boolean, val tabIndex: Int) : ViewCommand<SearchFlowView>("onTransactionTypeChange", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchFlowView) {
            view.onTransactionTypeChange(agents, tabIndex)
        }
    }

    override fun onTransactionTypeChange(isAgents: Boolean, tabIndex: Int) {
        val viewCommand = TransactionTypeChangeCommand(isAgents, tabIndex)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.onTransactionTypeChange(isAgents, tabIndex)
        }

        this.viewCommands.afterApply(viewCommand)
    }

    /**
     * Uses the one-shot strategy, unlike the commands above, so a recreated screen does not get
     * the prompt again.
     */
    inner class ShowExistingUserLoginCommand(val mail: String) : ViewCommand<SearchFlowView>("showExistingUserLogin", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchFlowView) {
            view.showExistingUserLogin(mail)
        }
    }

    override fun showExistingUserLogin(mail: String) {
        val viewCommand = ShowExistingUserLoginCommand(mail)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.showExistingUserLogin(mail)
        }

        // Under OneExecutionStateStrategy this removes the command once it has been delivered. If
        // no view was attached, the early return left it queued; it then runs on the next attach
        // and is dropped after that.
        this.viewCommands.afterApply(viewCommand)
    }


    inner class ToggleDrawingModeCommand(val enabled: Boolean) : ViewCommand<SearchFlowView>("toggleDrawingMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: SearchFlowView) {
            view.toggleDrawingMode(enabled)
        }
    }

    override fun toggleDrawingMode(isEnabled: Boolean) {
        val viewCommand = ToggleDrawingModeCommand(isEnabled)
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.toggleDrawingMode(isEnabled)
        }

        this.viewCommands.afterApply(viewCommand)
    }


    /**
     * Carries no data. Being one-shot, opening the result list is not repeated when the screen is
     * recreated.
     */
    inner class OpenSerpListCommand() : ViewCommand<SearchFlowView>("openSerpList", OneExecutionStateStrategy::class.java) {
        override fun apply(view: SearchFlowView) {
            view.openSerpList()
        }
    }

    override fun openSerpList() {
        val viewCommand = OpenSerpListCommand()
        this.viewCommands.beforeApply(viewCommand)

        if(this.hasNotView()) return

        for(view in this.views) {
            view!!.openSerpList()
        }

        this.viewCommands.afterApply(viewCommand)
    }

}
