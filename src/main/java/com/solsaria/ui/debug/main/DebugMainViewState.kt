/*
 * Replays DebugMainView calls through Moxy. Each interface method wraps its arguments in a command
 * tagged with the method's name and passes it to apply, which records it, runs it on every
 * attached view and then lets its strategy react. Theme and auth state use AddToEndSingleStrategy,
 * while the picker, the image summary and the toast use OneExecutionStateStrategy. The provider
 * gives a DebugMainPresenter a new state on each call. The binder creates the fragment's presenter
 * through providePresenter and assigns it to the presenter field.
 */
package com.solsaria.ui.debug.main

import moxy.MvpView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategy

/**
 * Moxy view state for DebugMainView: each call is recorded under the method's name, applied to the
 * attached views, then handed to its strategy.
 */
class `DebugMainView$$State` : MvpViewState<DebugMainView>(), DebugMainView {
    private fun apply(tag: String, strategy: Class<out StateStrategy>, call: (DebugMainView) -> Unit) {
        // The command keeps the lambda, so a view that attaches later can have the same call
        // replayed on it.
        val command = object : ViewCommand<DebugMainView>(tag, strategy) {
            override fun apply(view: DebugMainView) = call(view)
        }
        viewCommands.beforeApply(command)
        // With no view attached, the call returns right after recording, so afterApply is skipped
        // and the command stays in the state until a view attaches.
        if (hasNotView()) return
        views.forEach(call)
        viewCommands.afterApply(command)
    }

    override fun showTheme(value: String) =
        apply("showTheme", AddToEndSingleStrategy::class.java) { it.showTheme(value) }

    override fun showAuthState(state: String) =
        apply("showAuthState", AddToEndSingleStrategy::class.java) { it.showAuthState(state) }

    override fun showThemePicker(selected: String) =
        apply("showThemePicker", OneExecutionStateStrategy::class.java) { it.showThemePicker(selected) }

    override fun showImageSummary(message: String) =
        apply("showImageSummary", OneExecutionStateStrategy::class.java) { it.showImageSummary(message) }

    override fun showToast(message: String) =
        apply("showToast", OneExecutionStateStrategy::class.java) { it.showToast(message) }
}

class `DebugMainPresenter$$ViewStateProvider` : moxy.ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = `DebugMainView$$State`()
}

class `DebugMainFragment$$PresentersBinder` : moxy.PresenterBinder<DebugMainFragment>() {
    override fun getPresenterFields(): MutableList<moxy.presenter.PresenterField<in DebugMainFragment>> =
        arrayListOf<moxy.presenter.PresenterField<in DebugMainFragment>>(PresenterBinder())

    inner class PresenterBinder : moxy.presenter.PresenterField<DebugMainFragment>(
        "presenter", null, DebugMainPresenter::class.java
    ) {
        override fun bind(target: DebugMainFragment, presenter: moxy.MvpPresenter<*>) {
            target.presenter = presenter as DebugMainPresenter
        }

        override fun providePresenter(delegateTarget: DebugMainFragment): moxy.MvpPresenter<*> =
            delegateTarget.providePresenter()
    }
}
