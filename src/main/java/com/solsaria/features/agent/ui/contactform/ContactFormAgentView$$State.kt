/*
 * Records each call made on ContactFormAgentView as a Moxy ViewCommand and forwards it to every
 * attached view. A view that attaches later, for example after a configuration change, can then be
 * replayed into the same state. Each public method follows the same order: build the command, pass
 * it to viewCommands.beforeApply so the queue is updated by the command's strategy, stop if no
 * view is attached, call each attached view directly, then call afterApply. Progress, data, server
 * errors and validation states use AddToEndSingleStrategy, so only the latest call of each kind is
 * kept. Keyboard hiding, snackbar errors and pre-fill use OneExecutionStateStrategy, so they are
 * delivered once.
 */
package com.solsaria.features.agent.ui.contactform

import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.entity.AgentPageData
import com.solsaria.model.repository.lead.LeadRequestFormData
import com.valsarex.system.ui.validation.ValidationState

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

/**
 * The viewCommands queue and the views set come from MvpViewState; this class adds one command
 * class and one forwarding method per view method.
 */
class `ContactFormAgentView$$State` : MvpViewState<ContactFormAgentView>(), ContactFormAgentView {
    /**
     * Under AddToEndSingleStrategy, a new showInitProgress(false) replaces an earlier queued
     * showInitProgress(true) instead of piling up beside it.
     */
    inner class ShowInitProgressCommand(val show: Boolean) :
        ViewCommand<ContactFormAgentView>("showInitProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.showInitProgress(show)
        }
    }

    override fun showInitProgress(show: Boolean) {
        val command = ShowInitProgressCommand(show)
        // beforeApply runs even when no view is attached, so the command is still queued and
        // replayed on the next attach.
        viewCommands.beforeApply(command)

        // Returning here skips afterApply, so a one-execution command stays queued until a view
        // attaches and receives it.
        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showInitProgress(show)
        }

        viewCommands.afterApply(command)
    }

    /**
     * data may be null; the command stores it as given and replays that same null to a later view.
     */
    inner class ShowDataCommand(val show: Boolean, val data: AgentPageData?) :
        ViewCommand<ContactFormAgentView>("showData", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.showData(show, data)
        }
    }

    override fun showData(show: Boolean, data: AgentPageData?) {
        val command = ShowDataCommand(show, data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showData(show, data)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowSendingProgressCommand(val show: Boolean) :
        ViewCommand<ContactFormAgentView>("showSendingProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.showSendingProgress(show)
        }
    }

    override fun showSendingProgress(show: Boolean) {
        val command = ShowSendingProgressCommand(show)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSendingProgress(show)
        }

        viewCommands.afterApply(command)
    }

    inner class HideKeyboardCommand :
        ViewCommand<ContactFormAgentView>("hideKeyboard", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.hideKeyboard()
        }
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view -> view.hideKeyboard() }

        viewCommands.afterApply(command)
    }

    /**
     * All ids share one command kind, so only the latest showServerValidationError call is kept,
     * whatever field its id names.
     */
    inner class ShowServerValidationErrorCommand(
        val id: String,
        val show: Boolean,
        val message: String
    ) :
        ViewCommand<ContactFormAgentView>("showServerValidationError", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.showServerValidationError(this.id, show, message)
        }
    }

    override fun showServerValidationError(id: String, show: Boolean, message: String) {
        val command = ShowServerValidationErrorCommand(id, show, message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showServerValidationError(id, show, message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Once the snackbar reaches an attached view, afterApply drops it from the queue, so it does
     * not reappear on re-attach.
     */
    inner class ShowSnackbarErrorCommand(val message: UserErrorMessage?) :
        ViewCommand<ContactFormAgentView>("showSnackbarError", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.showSnackbarError(this.message)
        }
    }

    override fun showSnackbarError(message: UserErrorMessage?) {
        val command = ShowSnackbarErrorCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showSnackbarError(message)
        }

        viewCommands.afterApply(command)
    }

    /**
     * Because this command runs once, a re-attach does not apply the pre-filled values over the
     * form again.
     */
    inner class PreFillDataCommand(val data: LeadRequestFormData) :
        ViewCommand<ContactFormAgentView>("preFillData", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.preFillData(data)
        }
    }

    override fun preFillData(data: LeadRequestFormData) {
        val command = PreFillDataCommand(data)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.preFillData(data)
        }

        viewCommands.afterApply(command)
    }

    /**
     * The tag differs from the method name, but on replay the command still calls
     * showValidationStates, passing the same map instance it was given.
     */
    inner class SetupValidationStateCommand(val validationStates: HashMap<String, ValidationState>) :
        ViewCommand<ContactFormAgentView>("setupValidationState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: ContactFormAgentView) {
            view.showValidationStates(validationStates)
        }
    }

    override fun showValidationStates(validationStates: HashMap<String, ValidationState>) {
        val command = SetupValidationStateCommand(validationStates)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        views.forEach { view ->
            view.showValidationStates(validationStates)
        }

        viewCommands.afterApply(command)
    }
}
