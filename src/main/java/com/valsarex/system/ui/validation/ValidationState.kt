/*
 * Pairs a validation result with the validator that produced it.
 */
package com.valsarex.system.ui.validation

data class ValidationState(
        val validator: Validator,
        val validationResult: ValidationResult
)
