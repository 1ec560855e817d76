/*
 * Validates the single email field. A ValidationFieldStateMachine is driven by setFieldValue,
 * clearField and isValid, and its FieldController callback writes each new state into the shared
 * fieldStates map. The whole map is then pushed to the constructor's lambda.
 */
package com.solsaria.features.auth.ui.passwordrecovery

import android.util.Patterns
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import java.util.HashMap

class PasswordRecoveryValidation(
    private val setupValidationState: (HashMap<String, ValidationState>) -> Unit
) {
    /**
     * The email is required, capped by max = 256 and matched against Android's EMAIL_ADDRESS
     * pattern.
     */
    private val emailValidator = Validator(
        required = true,
        max = 256,
        pattern = Patterns.EMAIL_ADDRESS
    )

    /**
     * The same map instance is passed on every update, so receivers see later changes to it.
     */
    private val fieldStates = HashMap<String, ValidationState>()

    val fieldMachines = hashMapOf(
        FIELD_EMAIL to ValidationFieldStateMachine(FieldController(FIELD_EMAIL, emailValidator))
    )


    private fun updateFieldState(fieldId: String, validationState: ValidationState) {
        fieldStates[fieldId] = validationState
        setupValidationState(fieldStates)
    }

    fun setFieldValue(id: String, value: String?) {
        // A null value becomes an empty string, and an unknown id is ignored.
        fieldMachines[id]?.inputValue(value ?: "")
    }

    fun clearField(id: String) {
        fieldMachines[id]?.validate()
    }

    fun isValid(): Boolean {
        // Validates every field first, so each state reaches the view before the combined result
        // is read.
        fieldMachines.map { it.value.validate() }
        return fieldMachines.isNullOrEmpty()
                || fieldMachines.all { machine -> machine.value.isValid }
    }

    inner class FieldController(
        private val fieldId: String,
        override val validator: Validator
    ) : ValidationFieldStateMachine.Callback {

        override fun showValidationState(validationState: ValidationState) {
            updateFieldState(fieldId, validationState)
        }
    }

    companion object {
        const val FIELD_LIMIT = 8
        const val FIELD_EMAIL = "email"
    }
}
