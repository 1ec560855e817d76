/*
 * Manages the registration form's full name, email and password fields, with one
 * ValidationFieldStateMachine per field id and its own Validator. The owner pushes text with
 * setFieldValue, triggers checks with validateField or clears every field with resetAllFields.
 * Each state a machine hands back comes through the inner FieldController and is stored under that
 * field's id in fieldStates. The whole map is then passed to setupValidationState.
 */
package com.solsaria.features.auth.ui.login

import android.util.Patterns
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator

class RegisterValidation(private val setupValidationState: (HashMap<String, ValidationState>) -> Unit) {

    private val fullnameValidator = Validator(
        required = true
    )

    private val emailValidator = Validator(
        required = true,
        max = 256,
        pattern = Patterns.EMAIL_ADDRESS
    )

    private val passwordValidator = Validator(
        required = true,
        min = 8,
        72,
    )

    private val fieldStates = hashMapOf<String, ValidationState>()

    /**
     * Only these three ids have machines, so setFieldValue, validateField and resetAllFields do
     * nothing for any other id.
     */
    private val fieldMachines = hashMapOf(
        REGISTER_FULLNAME_FIELD_ID to ValidationFieldStateMachine(
            FieldController(REGISTER_FULLNAME_FIELD_ID, fullnameValidator)
        ),
        REGISTER_EMAIL_FIELD_ID to ValidationFieldStateMachine(
            FieldController(REGISTER_EMAIL_FIELD_ID, emailValidator)
        ),
        REGISTER_PASSWORD_FIELD_ID to ValidationFieldStateMachine(
            FieldController(REGISTER_PASSWORD_FIELD_ID, passwordValidator)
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
     * Each call replaces the entry for one id and sends the full map, so the receiver sees the
     * latest state of every stored field at once. Because it is a HashMap, the entries come in no
     * fixed order.
     */
    private fun storeFieldState(id: String, validationState: ValidationState) {
        fieldStates[id] = validationState
        setupValidationState(fieldStates)
    }

    /**
     * A null value is turned into an empty string before it reaches the machine.
     */
    fun setFieldValue(id: String, value: String?) {
        fieldMachines[id]?.inputValue(value.orEmpty())
    }

    fun validateField(id: String) {
        fieldMachines[id]?.validate()
    }

    fun resetAllFields() {
        fieldMachines.map { it.value }.forEach {
            it.reset()
        }
    }

    companion object {
        private const val REGISTER_FULLNAME_FIELD_ID = "register_fullname"
        private const val REGISTER_EMAIL_FIELD_ID = "register_email"
        private const val REGISTER_PASSWORD_FIELD_ID = "register_password"
    }
}
