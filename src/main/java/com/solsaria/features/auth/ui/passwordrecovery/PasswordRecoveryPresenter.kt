/*
 * Runs the password recovery screen: field edits go to PasswordRecoveryValidation, whose states
 * come back through showFieldStates to the view, and submit() sends the validated email to the
 * interactor in a main-dispatcher coroutine. recoveryJob is the shared state that submit, back and
 * cancelSubmit check so that only one request runs at a time. On success the email is delivered on
 * the result bus and the flow exits, and server errors turn into email field states or a user
 * message.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import logging.Logger
import com.solsaria.data.api.errors.ApiException
import com.solsaria.features.auth.domain.PasswordRecoveryInteractor
import com.solsaria.features.auth.ui.passwordrecovery.PasswordRecoveryValidation.Companion.FIELD_EMAIL
import com.solsaria.model.common.ErrorHandler
import com.solsaria.model.common.UserErrorMessage
import com.solsaria.model.navigation.ResultBus
import com.valsarex.system.navigation.FlowRouter
import com.valsarex.system.ui.validation.ValidationListener
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import java.util.HashMap
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import moxy.InjectViewState
import moxy.MvpPresenter

@InjectViewState
class PasswordRecoveryPresenter @Inject constructor(
    private val router: FlowRouter,
    private val passwordRecoveryInteractor: PasswordRecoveryInteractor,
    private val errorHandler: ErrorHandler,
    private val params: PasswordRecoveryParams,
    private val resultBus: ResultBus
): MvpPresenter<PasswordRecoveryView>(), ValidationListener {

    /**
     * Cancelling children on destroy stops a pending request, and the SupervisorJob keeps one
     * failed child from cancelling the scope.
     */
    private val supervisorJob = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + supervisorJob)

    private val validation = PasswordRecoveryValidation(this::showFieldStates)
    private var recoveryJob: Job? = null

    /**
     * Throws if the validation map has no FIELD_EMAIL entry.
     */
    private val emailField get() = validation.fieldMachines[FIELD_EMAIL]
        ?: throw IllegalStateException("field EMAIL not found in fieldStatesMap")

    private fun publishEmailResult() {
        emailField.value.let { resultBus.deliverResult(params.resultCode, it) }
    }

    /* ----------------------------------------------------- */
    /*    SHOW DATA                                          */
    /* ----------------------------------------------------- */

    private fun showFieldStates(map: HashMap<String, ValidationState>) = viewState.showValidationStates(map)

    private fun showErrorMessage(message: UserErrorMessage) = viewState.showError(message)

    /* ----------------------------------------------------- */
    /*    USER INPUTS                                        */
    /* ----------------------------------------------------- */

    override fun fieldChanged(id: String, value: String?) = validation.setFieldValue(id, value)

    override fun fieldEditingEnded(id: String) = validation.clearField(id)

    /* ----------------------------------------------------- */
    /*    SUBMIT                                             */
    /* ----------------------------------------------------- */

    fun onBackPressed() {
        // While a request is running, the first back press cancels it and a second press leaves
        // the screen.
        if (recoveryJob?.isActive == true) {
            recoveryJob?.cancel()
        } else {
            router.exit()
        }
    }

    fun cancelSubmit() {
        if (recoveryJob?.isActive == true) {
            recoveryJob?.cancel()
        }
    }

    fun submit() {
        // isValid() is evaluated first, so every field is validated and its state shown even when
        // a request is already in flight, and the running-job check blocks a double submit.
        if (!validation.isValid() || recoveryJob?.isActive == true) {
            return
        }

        val emailField = emailField
        // The email is read once here, so edits made during the request do not change what is
        // sent.
        val email = emailField.value

        viewState.showProgress(true)
        recoveryJob = scope.launch {
            try {
                passwordRecoveryInteractor.requestRecovery(email).await()
                onRecoverySucceeded()
            } catch (ex: CancellationException) {
                // This catch must come before the Exception catch, because CancellationException
                // is itself an Exception. Cancellation from back, cancelSubmit or onDestroy is
                // only logged, and no error is shown.
                Logger.forScope(this).debug("cancel = CancellationException")
            } catch (ex: Exception) {
                when {
                    // A 404 reply marks the email field as failed by value through
                    // EmailServerValidator instead of showing a general error.
                    ex is ApiException && ex.httpCode == 404 -> {
                        val state = ValidationState(EmailServerValidator(), ValidationResult.FAIL_VALUE)
                        emailField.applyState(state)
                    }

                    // A 400 reply marks the email field as failing its pattern.
                    ex is ApiException && ex.httpCode == 400 -> {
                        val state = ValidationState(Validator(), ValidationResult.FAIL_PATTERN)
                        emailField.applyState(state)
                    }

                    else -> {
                        // Non-API errors, and API errors with other codes, go to the error
                        // handler, which reports through showErrorMessage.
                        errorHandler.handleError(ex, ::showErrorMessage)
                    }
                }
            } finally {
                // Runs on success, failure and cancellation, so the progress indicator is always
                // hidden when the job ends.
                viewState.showProgress(false)
            }
        }
    }

    /* ----------------------------------------------------- */
    /*    ACTIONS                                            */
    /* ----------------------------------------------------- */

    fun onRecoverySucceeded() {
        // The email is published under params.resultCode before router.exit().
        viewState.showSuccessDialog(false)
        publishEmailResult()
        router.exit()
    }

    /* ----------------------------------------------------- */
    /*    LIFECYCLE                                          */
    /* ----------------------------------------------------- */

    override fun onDestroy() {
        super.onDestroy()
        // Only the children are cancelled. The supervisor job itself stays active.
        supervisorJob.cancelChildren()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Fills in the initial email only on the first attach, and the view's one-execution
        // strategy keeps it from replaying on reattach.
        viewState.setupEmail(params.initialEmail)
    }
}
