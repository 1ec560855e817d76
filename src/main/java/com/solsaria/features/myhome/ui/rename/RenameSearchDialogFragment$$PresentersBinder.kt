/*
 * Wires RenameSearchDialogFragment to Moxy. The binder creates the presenter through the
 * fragment's createPresenter and stores it in the fragment's presenter field. The provider gives
 * the presenter its view state, which records every view call as a command, so a view attached
 * later still receives the commands its strategy keeps.
 */
package com.solsaria.features.myhome.ui.rename

import moxy.MvpPresenter
import moxy.MvpView
import moxy.presenter.PresenterField
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/** Moxy finds this by name: it fills "presenter" with the instance createPresenter takes from the dialog's scope. */
class `RenameSearchDialogFragment$$PresentersBinder` : moxy.PresenterBinder<RenameSearchDialogFragment>() {
    inner class PresenterBinder : PresenterField<RenameSearchDialogFragment>("presenter", null, RenameSearchDialogPresenter::class.java) {
        override fun bind(target: RenameSearchDialogFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RenameSearchDialogPresenter
        }

        /**
         * Moxy calls this only when it holds no presenter for this field, so createPresenter is
         * not run again while a kept presenter exists.
         */
        override fun providePresenter(delegated: RenameSearchDialogFragment): MvpPresenter<*> = delegated.createPresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in RenameSearchDialogFragment>> = mutableListOf(PresenterBinder())
}

class `RenameSearchDialogPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `RenameSearchDialogView$$State`()
}

/** exit is kept for a view that attaches later; showKeyboard runs once. */
class `RenameSearchDialogView$$State` : MvpViewState<RenameSearchDialogView>(), RenameSearchDialogView {

    private fun send(tag: String, strategy: Class<out StateStrategy>, call: (RenameSearchDialogView) -> Unit) {
        val command = object : ViewCommand<RenameSearchDialogView>(tag, strategy) {
            override fun apply(view: RenameSearchDialogView) = call(view)
        }
        // The command is queued before the view check, so it is kept even when no view is
        // attached. afterApply lets the strategy drop commands that must run only once.
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun exit() = send("exit", AddToEndSingleStrategy::class.java) { it.exit() }

    override fun showKeyboard() = send("showKeyboard", OneExecutionStateStrategy::class.java) { it.showKeyboard() }
}
