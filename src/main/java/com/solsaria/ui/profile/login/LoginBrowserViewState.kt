/*
 * Stands between the presenter and the attached views. Each call wraps its argument in a command
 * and queues it by that command's strategy. It then forwards the call to every attached view.
 */
package com.solsaria.ui.profile.login

import com.solsaria.model.common.UserErrorMessage
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

public class LoginBrowserViewState : MvpViewState<LoginBrowserView>(), LoginBrowserView {

    public inner class ShowLoginProgressCommand(
        public val shown: Boolean
    ) : ViewCommand<LoginBrowserView>(
        "showLoginProgress",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: LoginBrowserView) {
            view.showLoginProgress(shown)
        }
    }

    override fun showLoginProgress(shown: Boolean) {
        val command = ShowLoginProgressCommand(shown = shown)
        viewCommands.beforeApply(command)

        // With no view attached, the command stays queued for replay. For example,
        // showLoginProgress(true) followed by showLoginProgress(false) while detached leaves only
        // the false command, so the reattached view replays just that one.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLoginProgress(shown = shown)
        }

        // afterApply lets the strategy drop commands that have already run, as happens with
        // one-time errors.
        viewCommands.afterApply(command)
    }

    public inner class ShowErrorCommand(
        public val message: UserErrorMessage
    ) : ViewCommand<LoginBrowserView>(
        "showError",
        OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: LoginBrowserView) {
            view.showError(msg = message)
        }
    }

    override fun showError(message: UserErrorMessage) {
        val command = ShowErrorCommand(message = message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(msg = message)
        }

        viewCommands.afterApply(command)
    }
}
