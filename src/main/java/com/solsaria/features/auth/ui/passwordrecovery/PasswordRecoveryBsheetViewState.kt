/*
 * Implements the Moxy view state that sits between the presenter and the real views. Each method
 * wraps its call in a command and records it with `beforeApply`. It then forwards the call to
 * every attached view and finishes with `afterApply`. The inner command classes re-issue the same
 * call on one view when queued commands are replayed, and the strategy passed to each decides what
 * stays queued.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import com.solsaria.model.common.UserErrorMessage
import com.valsarex.system.ui.validation.ValidationState
import java.util.HashMap
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class PasswordRecoveryBsheetViewState : MvpViewState<PasswordRecoveryBsheetView>(),
    PasswordRecoveryBsheetView {
    override fun showProgress(shown: Boolean) {
        // Under `AddToEndSingleStrategy` only the newest progress command is kept: `true` then
        // `false` leaves just `false` for a view that attaches later.
        val command = ShowProgressCommand(shown)
        viewCommands.beforeApply(command)
        // With no view attached, it returns before `afterApply`, so the command stays queued and
        // is applied when a view attaches.
        if (hasNotView()) return
        views.forEach {
            it.showProgress(shown)
        }
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        // Dismissal is queued under `AddToEndSingleStrategy`, so a view attaching after it
        // receives `dismissDialog` too.
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.dismissDialog()
        }
        viewCommands.afterApply(command)
    }

    override fun setupEmail(email: String) {
        // Under `OneExecutionStateStrategy`, the command is dropped once a view has received it.
        val command = SetupEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.setupEmail(email)
        }
        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(shown: Boolean) {
        val command = ShowSuccessDialogCommand(shown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showSuccessDialog(shown)
        }
        viewCommands.afterApply(command)
    }

    /**
     * The command holds the given map itself, not a copy, so a replay shows whatever that map
     * contains at the time.
     */
    override fun showValidationStates(stateMap: HashMap<String, ValidationState>) {
        val command = SetupValidationStateCommand(stateMap)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showValidationStates(stateMap)
        }
        viewCommands.afterApply(command)
    }

    override fun showError(message: UserErrorMessage) {
        // Errors use `OneExecutionStateStrategy`, so each message reaches a view once and is not
        // shown again after reattaching.
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach {
            it.showError(message)
        }
        viewCommands.afterApply(command)
    }

    inner class ShowProgressCommand(val shown: Boolean) :
        ViewCommand<PasswordRecoveryBsheetView>("showProgress", AddToEndSingleStrategy::class.java) {
        /**
         * Called by Moxy during replay, where it re-applies the recorded value to one view.
         */
        override fun apply(view: PasswordRecoveryBsheetView) {
            view.showProgress(shown)
        }

    }

    inner class ShowSuccessDialogCommand(val shown: Boolean) : ViewCommand<PasswordRecoveryBsheetView>(
        "showSuccessDialog",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PasswordRecoveryBsheetView) {
            view.showSuccessDialog(shown)
        }
    }

    inner class SetupEmailCommand(val email: String) :
        ViewCommand<PasswordRecoveryBsheetView>("setupEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRecoveryBsheetView) {
            view.setupEmail(email)
        }
    }

    inner class ShowErrorCommand(val message: UserErrorMessage) :
        ViewCommand<PasswordRecoveryBsheetView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRecoveryBsheetView) {
            view.showError(message)
        }
    }

    inner class DismissDialogCommand :
        ViewCommand<PasswordRecoveryBsheetView>("dismissDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryBsheetView) {
            view.dismissDialog()
        }
    }

    /**
     * The tag differs from the method name, but the command still forwards to
     * `showValidationStates`.
     */
    inner class SetupValidationStateCommand(val stateMap: HashMap<String, ValidationState>) : ViewCommand<PasswordRecoveryBsheetView>(
        "setupValidationState",
        AddToEndSingleStrategy::class.java
    ) {
        override fun apply(view: PasswordRecoveryBsheetView) {
            view.showValidationStates(stateMap)
        }
    }
}
