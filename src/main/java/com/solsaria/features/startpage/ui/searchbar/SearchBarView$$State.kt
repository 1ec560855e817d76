/*
 * Passes presenter calls on to the attached views and records them so they can be replayed. Each
 * call becomes a command that viewCommands records before it is sent to every attached view. Under
 * AddToEndSingleStrategy only the latest command of each kind is kept, so a view that attaches
 * later receives the current hint and type once.
 */
package com.solsaria.features.startpage.ui.searchbar

import com.solsaria.features.startpage.domain.TransactionType
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `SearchBarView$$State` : MvpViewState<SearchBarView>(), SearchBarView {

    override fun setSearchHint(hint: String) {
        val command = SetSearchHintCommand(hint)
        viewCommands.beforeApply(command)

        // With no view attached the command stays queued from beforeApply and is replayed on
        // attach, and afterApply is skipped.
        if (hasNotView()) return

        for (view in views) {
            view.setSearchHint(hint)
        }

        viewCommands.afterApply(command)
    }

    override fun setTransactionType(type: TransactionType) {
        val command = SetTransactionTypeCommand(type)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (view in views) {
            view.setTransactionType(type)
        }

        viewCommands.afterApply(command)
    }

    inner class SetSearchHintCommand(val searchHint: String)
        : ViewCommand<SearchBarView>("setSearchHint", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchBarView) {
            view.setSearchHint(searchHint)
        }
    }

    inner class SetTransactionTypeCommand(val transactionType: TransactionType)
        : ViewCommand<SearchBarView>("setTransactionType", AddToEndSingleStrategy::class.java) {

        override fun apply(view: SearchBarView) {
            view.setTransactionType(transactionType)
        }
    }
}
