/*
 * Implements LoginView as the Moxy view state that sits between the presenter and any attached
 * views. Each call builds a command object, lets viewCommands queue it under its strategy,
 * forwards the call to every attached view and then lets the strategy clean up. The queued
 * commands are what Moxy replays to a view that attaches later. The tag and strategy class in each
 * command therefore decide whether a call is remembered or fired only once.
 */
package com.solsaria.features.auth.ui.login

import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryParams
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.interactor.auth.ProfileDetails
import com.valsarex.system.ui.validation.ValidationState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

open class LoginViewState: MvpViewState<LoginView>(), LoginView {

    /**
     * beforeApply must run first so the command is queued even when no view is attached. The early
     * return then skips afterApply, which keeps a one-shot command queued until a view arrives and
     * changes nothing for a kept command. Example: showLoginProgress(true) with no view stores the
     * command, and a view that attaches later receives showLoginProgress(true).
     */
    override fun showLoginProgress(shown: Boolean) {
        val command = ShowLoginProgressCommand(shown)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginProgress(shown) }
        viewCommands.afterApply(command)
    }

    override fun showLoginOrRegistrationForm(formName: String) {
        val command = ShowLoginOrRegistrationFormCommand(formName)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showLoginOrRegistrationForm(formName) }
        viewCommands.afterApply(command)
    }

    override fun setupFields(details: ProfileDetails, isUser: Boolean) {
        val command = SetupFieldsCommand(details, isUser)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupFields(details, isUser) }
        viewCommands.afterApply(command)
    }

    override fun showPasswordRecoverySuccessDialog() {
        val command = ShowPasswordRecoverySuccessDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPasswordRecoverySuccessDialog() }
        viewCommands.afterApply(command)
    }

    override fun setupEmail(email: String) {
        val command = SetupEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setupEmail(email) }
        viewCommands.afterApply(command)
    }

    override fun resetPassword() {
        val command = ResetPasswordCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.resetPassword() }
        viewCommands.afterApply(command)
    }

    /**
     * showError is one-shot: once the attached views have run it, afterApply drops it, so a later
     * view does not see the same error again.
     */
    override fun showError(message: UserErrorMessage) {
        val command = ShowErrorCommand(message)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showError(message) }
        viewCommands.afterApply(command)
    }

    override fun showCodeError(message: UserErrorMessage, isExpired: Boolean) {
        val command = ShowCodeErrorCommand(message, isExpired)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showCodeError(message, isExpired) }
        viewCommands.afterApply(command)
    }

    override fun setUserEmail(email: String) {
        val command = SetUserEmailCommand(email)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setUserEmail(email) }
        viewCommands.afterApply(command)
    }

    override fun dismissDialog() {
        val command = DismissDialogCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.dismissDialog() }
        viewCommands.afterApply(command)
    }

    override fun showWelcomeForm() {
        val command = ShowWelcomeFormCommand()
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showWelcomeForm() }
        viewCommands.afterApply(command)
    }

    /**
     * The command keeps the map reference it is given rather than a copy, so later changes to that
     * map are visible when the command is replayed.
     */
    override fun showValidationStates(validationStates: HashMap<String, ValidationState>) {
        val command = SetupValidationStateCommand(validationStates)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showValidationStates(validationStates) }
        viewCommands.afterApply(command)
    }

    override fun showPasswordResetDialog(params: PasswordRecoveryParams) {
        val command = ShowPasswordResetDialogCommand(params)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.showPasswordResetDialog(params) }
        viewCommands.afterApply(command)
    }

    override fun setFieldEnabled(isEnabled: Boolean) {
        val command = SetFieldEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)
        if (hasNotView()) return
        views.forEach { it.setFieldEnabled(isEnabled) }
        viewCommands.afterApply(command)
    }

    /**
     * The tag string matches the method name, and AddToEndSingleStrategy removes any earlier
     * queued command with the same tag before adding this one. Two calls, true then false, leave
     * just the false command for replay.
     */
    inner class ShowLoginProgressCommand(val shown: Boolean):
        ViewCommand<LoginView>("showLoginProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.showLoginProgress(shown) }
    }

    inner class ShowLoginOrRegistrationFormCommand(val formName: String):
        ViewCommand<LoginView>("showLoginOrRegistrationForm", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.showLoginOrRegistrationForm(formName) }
    }

    inner class SetupFieldsCommand(val details: ProfileDetails, val isUser: Boolean):
        ViewCommand<LoginView>("setupFields", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.setupFields(details, isUser) }
    }

    /**
     * Commands without arguments still get a fresh instance per call; OneExecutionStateStrategy
     * removes it from the queue in afterApply after it has run on the attached views.
     */
    inner class ShowPasswordRecoverySuccessDialogCommand:
        ViewCommand<LoginView>("showPasswordRecoverySuccessDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) { view.showPasswordRecoverySuccessDialog() }
    }

    inner class SetupEmailCommand(val email: String):
        ViewCommand<LoginView>("setupEmail", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) { view.setupEmail(email) }
    }

    inner class ResetPasswordCommand:
        ViewCommand<LoginView>("resetPassword", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) { view.resetPassword() }
    }

    inner class ShowErrorCommand(val message: UserErrorMessage):
        ViewCommand<LoginView>("showError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) { view.showError(message) }
    }

    inner class ShowCodeErrorCommand(val message: UserErrorMessage, val isExpired: Boolean):
        ViewCommand<LoginView>("showCodeError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) { view.showCodeError(message, isExpired) }
    }

    /**
     * Unlike SetupEmailCommand, this email command is kept for replay, so the last email set here
     * is reapplied to each reattached view.
     */
    inner class SetUserEmailCommand(val email: String):
        ViewCommand<LoginView>("setUserEmail", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.setUserEmail(email) }
    }

    inner class DismissDialogCommand:
        ViewCommand<LoginView>("dismissDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: LoginView) { view.dismissDialog() }
    }

    inner class ShowWelcomeFormCommand:
        ViewCommand<LoginView>("showWelcomeForm", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.showWelcomeForm() }
    }

    /**
     * Because this strategy keeps the command, the reset dialog request is replayed on reattach
     * until another showPasswordResetDialog call replaces it.
     */
    inner class ShowPasswordResetDialogCommand(val params: PasswordRecoveryParams):
        ViewCommand<LoginView>("showPasswordResetDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.showPasswordResetDialog(params) }
    }

    inner class SetFieldEnabledCommand(val enabled: Boolean):
        ViewCommand<LoginView>("setFieldEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.setFieldEnabled(enabled) }
    }

    /**
     * The class name differs from the method, but the tag is showValidationStates, which is the
     * key AddToEndSingleStrategy matches on.
     */
    inner class SetupValidationStateCommand(val validationStates: HashMap<String, ValidationState>):
        ViewCommand<LoginView>("showValidationStates", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) { view.showValidationStates(validationStates) }
    }
}
