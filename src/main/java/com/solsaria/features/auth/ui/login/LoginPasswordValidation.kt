/*
 * Holds a single required password field. The owner feeds text and validation requests by id, and
 * the field's machine checks them against passwordValidator. Each state the machine is given goes
 * through FieldController into fieldStates, after which the full map is passed to
 * setupValidationState. An id that has no machine is a no-op.
 */
package com.solsaria.features.auth.ui.login

import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator

class LoginPasswordValidation(private val setupValidationState: (HashMap<String, ValidationState>) -> Unit) {


    private val passwordValidator = Validator(
        required = true
    )

    private val fieldStates = hashMapOf<String, ValidationState>()

    private val fieldMachines: HashMap<String, ValidationFieldStateMachine> = hashMapOf(
        LOGIN_PASSWORD_FIELD_ID to ValidationFieldStateMachine(
            FieldController(LOGIN_PASSWORD_FIELD_ID, passwordValidator)
        )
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
     * The callback always gets the same fieldStates instance holding every stored field, not just
     * the one that changed.
     */
    private fun storeFieldState(id: String, validationState: ValidationState) {
        fieldStates[id] = validationState
        setupValidationState(fieldStates)
    }

    fun setFieldValue(id: String, value: String?) {
        fieldMachines[id]?.inputValue(value.orEmpty())
    }

    fun validateField(id: String) {
        fieldMachines[id]?.validate()
    }


    fun validateAll(): Boolean {
        fieldMachines.map { it.value }.forEach { it.validate() }
        return fieldMachines.all { it.value.isValid }
    }

    companion object {
        private const val LOGIN_PASSWORD_FIELD_ID = "login_password_field"
    }
}
