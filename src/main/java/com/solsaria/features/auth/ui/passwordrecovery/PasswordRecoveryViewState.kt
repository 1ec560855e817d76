package com.solsaria.features.auth.ui.passwordrecovery

import com.solsaria.model.common.UserErrorMessage
import com.valsarex.system.ui.validation.ValidationState
import java.util.HashMap
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * Moxy view state for the recovery screen. Each method wraps its call in a command and records it
 * with beforeApply. If no view is attached, it stops there, so the queued command waits for the
 * next attach. Otherwise it forwards the call to every attached view, and afterApply lets the
 * command's strategy drop it if it should run only once.
 */
class PasswordRecoveryViewState : MvpViewState<PasswordRecoveryView>(), PasswordRecoveryView {

    override fun showProgress(shown: Boolean) {
        val command = ShowProgressCommand(shown)
        viewCommands.beforeApply(command)
        // With no view attached, the command stays queued and is applied when a view attaches.
        if (hasNotView()) {
            return
        }
        views.forEach { it.showProgress(shown) }
        viewCommands.afterApply(command)
    }

    override fun setupEmail(email: String) {
        val command = SetupEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.setupEmail(email) }
        viewCommands.afterApply(command)
    }

    override fun showSuccessDialog(shown: Boolean) {
        val command = ShowSuccessDialogCommand(shown)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showSuccessDialog(shown) }
        viewCommands.afterApply(command)
    }

    override fun showValidationStates(validationStates: HashMap<String, ValidationState>) {
        val command = SetupValidationStateCommand(validationStates)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showValidationStates(validationStates) }
        viewCommands.afterApply(command)
    }

    override fun showError(message: UserErrorMessage) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) {
            return
        }
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag and strategy class tell the command queue how to keep or replace this command.
     * AddToEndSingle keeps only the latest command of its kind.
     */
    inner class ShowProgressCommand(val shown: Boolean):
        ViewCommand<PasswordRecoveryView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) = view.showProgress(shown)
    }

    inner class ShowSuccessDialogCommand(val shown: Boolean):
        ViewCommand<PasswordRecoveryView>("showSuccessDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) = view.showSuccessDialog(shown)
    }

    /**
     * A one-execution command is removed after it is applied, so the prefilled email is not set
     * again on reattach.
     */
    inner class SetupEmailCommand(val email: String):
        ViewCommand<PasswordRecoveryView>("setupEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) = view.setupEmail(email)
    }

    inner class ShowErrorCommand(val message: UserErrorMessage):
        ViewCommand<PasswordRecoveryView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) = view.showError(message)
    }

    /**
     * Holds the map reference rather than a copy. Because PasswordRecoveryValidation passes the
     * same HashMap each time, a queued command shows the latest states when it is replayed.
     */
    inner class SetupValidationStateCommand(
        val validationStates: HashMap<String, ValidationState>
    ) : ViewCommand<PasswordRecoveryView>("showValidationStates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: PasswordRecoveryView) = view.showValidationStates(validationStates)
    }
}
