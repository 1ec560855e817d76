/*
 * Sits between the presenter and attached views: each showPushToken call is recorded as a command
 * and forwarded to every attached view.
 */
package com.solsaria.ui.debug.notifications

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class NotificationsDebugViewState : MvpViewState<NotificationsDebugView>(), NotificationsDebugView {
    class SetPushTokenCommand(val token: kotlin.String)
        : ViewCommand<NotificationsDebugView>("setPushToken", AddToEndSingleStrategy::class.java) {
        override fun apply(view: NotificationsDebugView) {
            view.showPushToken(token)
        }
    }

    override fun showPushToken(token: kotlin.String) {
        val command = SetPushTokenCommand(token)
        // The command is recorded before the view check, so a view that attaches later still
        // receives the latest token.
        viewCommands.beforeApply(command)

        // With no view attached, the call only stays queued for replay.
        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPushToken(token)
        }

        viewCommands.afterApply(command)
    }
}
