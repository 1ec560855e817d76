/*
 * Wraps one email field in a ValidationFieldStateMachine and reports its states to the owner
 * through the setupValidationState callback. The owner sends input and validation requests by
 * field id, and the machine checks the text with emailValidator. The inner FieldController passes
 * each state it is given to storeFieldState, which records it in fieldStates and hands the whole
 * map to the callback. Ids other than the one registered here are ignored.
 */
package com.solsaria.features.auth.ui.login

import android.util.Patterns
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator

class LoginMailValidation(private val setupValidationState: (HashMap<String, ValidationState>) -> Unit) {


    private val emailValidator = Validator(
        required = true,
        max = 256,
        pattern = Patterns.EMAIL_ADDRESS
    )

    private val fieldStates = hashMapOf<String, ValidationState>()

    val fieldMachines: HashMap<String, ValidationFieldStateMachine> = hashMapOf(
        LOGIN_EMAIL_FIELD_ID to ValidationFieldStateMachine(
            FieldController(LOGIN_EMAIL_FIELD_ID, emailValidator)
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

    fun resetAllFields() {
        fieldMachines.map { it.value }.forEach {
            it.reset()
        }
    }

    /**
     * Every machine is validated in a separate pass before the check, because all stops at the
     * first invalid entry and later fields would otherwise never get a state.
     */
    fun validateAll(): Boolean {
        fieldMachines.map { it.value }.forEach { it.validate() }
        return fieldMachines.all { it.value.isValid }
    }

    companion object {
        private const val LOGIN_EMAIL_FIELD_ID = "login_email"
    }

}
