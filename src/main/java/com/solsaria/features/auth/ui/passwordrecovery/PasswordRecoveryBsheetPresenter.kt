/*
 * Runs the password recovery bottom sheet. On first attach it pre-fills the email from params, and
 * field edits go to a validation object whose callback pushes field states to the view. On submit,
 * the email is sent as a recovery request on a main-thread scope, with one request allowed at a
 * time. `submitJob` is shared by `submit`, `cancelSubmit` and `cancelOrDismiss`. Success delivers
 * the email through `resultBus` and closes the sheet, HTTP 404 and 400 become email field states,
 * and other errors go to `errorHandler`.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import logging.logger
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.auth.domain.PasswordRecoveryInteractor
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import java.util.HashMap
import java.util.concurrent.CancellationException
import javax.inject.Inject
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class PasswordRecoveryBsheetPresenter @Inject constructor(
    private val passwordRecoveryInteractor: PasswordRecoveryInteractor,
    private val errorHandler: ErrorHandler,
    private val params: PasswordRecoveryParams,
    private val resultBus: ResultBus,
) : MvpPresenter<PasswordRecoveryBsheetView>(), ValidationListener {

    /**
     * Because this is a supervisor, a failed child does not cancel the scope. `onDestroy` cancels
     * only the children, so the scope itself stays active.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)
    /**
     * Holds the latest request; its `isActive` check blocks duplicate submits and decides between
     * cancel and dismiss.
     */
    private var submitJob: Job? = null

    private val validation = PasswordRecoveryValidation(::renderValidationStates)
    /**
     * Looked up on every access, and throws if the validation object has no "email" machine.
     */
    private val emailField: ValidationFieldStateMachine
        get() = validation.fieldMachines["email"]
            ?: throw IllegalStateException("field EMAIL not found in fieldStatesMap")

    //region lifecycle
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setupEmail(params.initialEmail)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any running request; its `finally` block still runs and hides the progress
        // indicator.
        supervisorJob.cancelChildren()
    }
    //endregion

    //region validation
    override fun fieldChanged(id: String, value: String?) {
        validation.setFieldValue(id, value)
    }

    override fun fieldEditingEnded(id: String) {
        validation.clearField(id)
    }

    private fun renderValidationStates(states: HashMap<String, ValidationState>) {
        viewState.showValidationStates(states)
    }
    //endregion

    fun cancelOrDismiss() {
        // While a request runs, the first call only cancels it; a later call, with no active job,
        // dismisses the sheet.
        if (submitJob?.isActive == true) {
            submitJob?.cancel()
        } else {
            viewState.dismissDialog()
        }
    }

    fun cancelSubmit() {
        if (submitJob?.isActive == true) {
            submitJob?.cancel()
        }
    }

    fun submit() {
        // Invalid input, or a request still running, returns without sending a request or updating
        // the view.
        if (!validation.isValid() || submitJob?.isActive == true) {
            return
        }
        // The field is captured once, so the error branches below apply their state to the same
        // machine that supplied the email.
        val field = emailField
        val email = field.value
        viewState.showProgress(true)
        submitJob = scope.launch {
            try {
                passwordRecoveryInteractor.requestRecovery(email).await()
                onSubmitSuccess()
            } catch (e: CancellationException) {
                logger(this).d("cancel = CancellationException")
            } catch (e: Exception) {
                // 404 marks the email with `FAIL_VALUE` from a server validator, 400 marks it with
                // `FAIL_PATTERN`, and only other failures show a general error message.
                if (e is ApiException && e.httpCode == 404) {
                    field.applyState(ValidationState(EmailServerValidator(), ValidationResult.FAIL_VALUE))
                } else if (e is ApiException && e.httpCode == 400) {
                    field.applyState(ValidationState(Validator(), ValidationResult.FAIL_PATTERN))
                } else {
                    errorHandler.handleError(e) { msg -> viewState.showError(msg) }
                }
            } finally {
                // Runs after success, failure and cancellation alike, so progress is always turned
                // off.
                viewState.showProgress(false)
            }
        }
    }

    fun onSubmitSuccess() {
        viewState.showSuccessDialog(false)
        // The result is delivered before the dismiss call, so the receiver has it when the sheet
        // closes.
        sendEmailResult()
        viewState.dismissDialog()
    }

    private fun sendEmailResult() {
        val email = emailField.value
        // The email sent is read from the field again here, at the time the request succeeds,
        // under the caller's `resultCode`.
        resultBus.deliverResult(params.resultCode, email)
    }
}
