/*
 * Tracks one input field's validity through two states, normal and error, and tells its
 * FieldController when to show or clear a result. In normal state, input is only stored, and
 * checking waits for validate(). Once a check fails or applyState pushes a state, the field enters
 * error state. There each input is revalidated at once, so the error clears as soon as the value
 * becomes valid. The controller's validator is read fresh on every check, and a repeated identical
 * failure in error state is not shown again.
 */
package com.valsarex.system.ui.validation

class ValidationFieldStateMachine(private val fieldController: FieldController) {

    /**
     * Last result from a check or from error-state input; it starts as OK, so isValid is true
     * before any validate().
     */
    var result = ValidationResult.OK
    var value = ""
    private var state: FieldState = StateNormal()

    fun inputValue(value: String) {
        state.onInput(value)
    }

    /**
     * Checks the stored value against the validator without changing state or result and without
     * showing anything.
     */
    fun isValueValid(): Boolean {
        val validator = fieldController.validator
        return validator.validate(value) ==ValidationResult.OK
    }

    fun validate() {
        state.check()
    }

    val isValid: Boolean
        get() = result == ValidationResult.OK

    fun reset() {
        state.reset()
    }

    interface FieldController {
        val validator: Validator

        fun showValidationState(validationState: ValidationState)
    }

    /** The field controller under the names the forms use. */
    interface Callback : FieldController
    interface Controller : FieldController

    fun applyState(validationState: ValidationState) {
        state.handleState(validationState)

    }


    private interface FieldState {
        fun onInput(value: String)
        fun check()
        fun reset()
        fun handleState(validationState: ValidationState)
    }

    private inner class StateNormal : FieldState {
        override fun onInput(value: String) {
            this@ValidationFieldStateMachine.value = value
        }

        /**
         * Example: with a required validator and value "", this moves to error and shows
         * FAIL_REQUIRE; a passing value stays in normal state and shows nothing.
         */
        override fun check() {
            val validator = fieldController.validator
            val validationResult = validator.validate(value)
            if (validationResult != ValidationResult.OK) {
                state = StateError()
                fieldController.showValidationState(ValidationState(validator, validationResult))
            }

            result = validationResult
        }

        override fun reset() {}
        /**
         * Any pushed state moves to error, even one carrying OK, and it is shown as given.
         */
        override fun handleState(validationState: ValidationState) {
            state = StateError()
            fieldController.showValidationState(validationState)
        }
    }

    private inner class StateError : FieldState {
        override fun onInput(value: String) {
            this@ValidationFieldStateMachine.value = value
            val validator = fieldController.validator
            val validationResult = validator.validate(this@ValidationFieldStateMachine.value)
            if (validationResult == ValidationResult.OK) {
                state = StateNormal()
                fieldController.showValidationState(ValidationState(validator, validationResult))
            } else {
                // Shows only a changed failure kind: going from FAIL_MIN to FAIL_MAX shows again,
                // while a second FAIL_MIN does not.
                if (validationResult != result) {
                    fieldController.showValidationState(ValidationState(validator, validationResult))
                }
            }

            result = validationResult
        }

        override fun check() {
            val validator = fieldController.validator
            val validationResult = validator.validate(value)

            if (validationResult == ValidationResult.OK) {
                state = StateNormal()
                fieldController.showValidationState(ValidationState(validator, validationResult))
            } else {
                if (validationResult != result) {
                    fieldController.showValidationState(ValidationState(validator, validationResult))
                }
            }

            result = validationResult
        }

        /**
         * Clears the shown error by sending OK. result is left untouched, so isValid still
         * reflects the last check.
         */
        override fun reset() {
            state = StateNormal()
            val validator = fieldController.validator
            fieldController.showValidationState(ValidationState(validator, ValidationResult.OK))
        }

        override fun handleState(validationState: ValidationState) {
            state = StateError()
            fieldController.showValidationState(validationState)
        }
    }
}
