/*
 * Turns each view call into a command, stores it, and then passes the call to every attached view.
 * This lets Moxy replay the latest progress and data calls to a view that attaches later.
 */
package com.solsaria.ui.settings.locale

import com.solsaria.features.localepicker.LocalesGroup
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `LocalePickerView$$State` : MvpViewState<LocalePickerView>(), LocalePickerView {

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        // beforeApply has already stored the command, so with no view attached the call is kept
        // for replay rather than lost.
        if (hasNotView()) return

        for (v in views) {
            v.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun showData(data: List<LocalesGroup>) {
        val command = ShowDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) return

        for (v in views) {
            v.showData(data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand : ViewCommand<LocalePickerView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LocalePickerView) {
            v.showProgress()
        }
    }

    /**
     * Holds the list so the same data can be replayed unchanged to a view that attaches later.
     */
    inner class ShowDataCommand(val data: List<LocalesGroup>) : ViewCommand<LocalePickerView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(v: LocalePickerView) {
            v.showData(data)
        }
    }
}
