/*
 * Checks a string against optional rules in a fixed order (required, pattern, max length, min
 * length) and returns the first failure, or OK.
 */
package com.valsarex.system.ui.validation

import java.util.regex.Pattern

open class Validator(
        private val required: Boolean = false,
        val min: Int = 0,
        val max: Int = Integer.MAX_VALUE,
        private val pattern: Pattern? = null
) {
    private fun checkRequired(value: String) = !required || value.isNotBlank()

    /**
     * The pattern has to match the whole string, not just part of it.
     */
    private fun checkPattern(value: String) = pattern == null || pattern.matcher(value).matches()

    private fun checkMax(value: String) = max == Integer.MAX_VALUE || value.length <= max

    private fun checkMin(value: String) = min == 0 || value.length >= min

    open fun validate(value: String): ValidationResult {
        // Example: with required and min 3, "" returns FAIL_REQUIRE before min is checked.
        if(!checkRequired(value)) return ValidationResult.FAIL_REQUIRE
        if(!checkPattern(value)) return ValidationResult.FAIL_PATTERN
        if(!checkMax(value)) return ValidationResult.FAIL_MAX
        if(!checkMin(value)) return ValidationResult.FAIL_MIN
        return ValidationResult.OK
    }
}
