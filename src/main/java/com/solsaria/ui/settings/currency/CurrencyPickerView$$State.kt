/*
 * Sits between the presenter and its views. Each call builds a command, records it in the command
 * queue, passes it to every attached view, and keeps it for views that attach later.
 */
package com.solsaria.ui.settings.currency

import com.solsaria.features.localepicker.CurrencyGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `CurrencyPickerView$$State` : MvpViewState<CurrencyPickerView>(), CurrencyPickerView {

    override fun showData(data: List<CurrencyGroup>) {
        val command = ShowDataCommand(data)
        // Under AddToEndSingleStrategy the queue keeps only the latest command of each kind, so a
        // new showData replaces an earlier one.
        this.viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and is replayed when a view attaches.
        if (hasNotView()) return

        views.forEach { it.showData(data) }

        this.viewCommands.afterApply(command)
    }

    inner class ShowDataCommand(val data: List<CurrencyGroup>) :
        ViewCommand<CurrencyPickerView>("showData", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CurrencyPickerView) {
            view.showData(data)
        }
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        this.viewCommands.beforeApply(command)
        if (hasNotView()) return

        views.forEach { it.showProgress() }

        this.viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand :
        ViewCommand<CurrencyPickerView>("showProgress", AddToEndSingleStrategy::class.java) {

        override fun apply(view: CurrencyPickerView) {
            view.showProgress()
        }
    }
}
