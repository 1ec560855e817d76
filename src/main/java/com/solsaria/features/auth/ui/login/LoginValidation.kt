/*
 * Sets up state machines for a login email field and a login password field, each with its own
 * Validator. Every state a FieldController receives is routed into fieldStates, and that map is
 * then passed to setupValidationState. The email rule requires a value and uses max = 256 with the
 * platform's email pattern; the password rule only sets required.
 */
package com.solsaria.features.auth.ui.login

import android.util.Patterns
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator

class LoginValidation(private val setupValidationState: (HashMap<String, ValidationState>) -> Unit) {


    private val emailValidator = Validator(
        required = true,
        max = 256,
        pattern = Patterns.EMAIL_ADDRESS
    )

    private val passwordValidator = Validator(
        required = true
    )

    private val fieldStates = hashMapOf<String, ValidationState>()

    private val fieldMachines = hashMapOf(
        LOGIN_EMAIL_FIELD_ID to ValidationFieldStateMachine(
            FieldController(LOGIN_EMAIL_FIELD_ID, emailValidator)
        ),
        LOGIN_PASSWORD_FIELD_ID to ValidationFieldStateMachine(
            FieldController(LOGIN_PASSWORD_FIELD_ID, passwordValidator)
        ),
    )


    inner class FieldController(
        private val fieldId: String,
        override val validator: Validator
    ) : ValidationFieldStateMachine.FieldController {

        override fun showValidationState(validationState: ValidationState) {
            storeFieldState(fieldId, validationState)
        }

    }

    /**
     * A later state for the same id overwrites the earlier entry, so the map holds one latest
     * state per field.
     */
    private fun storeFieldState(id: String, validationState: ValidationState) {
        fieldStates[id] = validationState
        setupValidationState(fieldStates)
    }

    companion object {
        private const val LOGIN_EMAIL_FIELD_ID = "login_email"
        private const val LOGIN_PASSWORD_FIELD_ID = "login_password"
    }
}
