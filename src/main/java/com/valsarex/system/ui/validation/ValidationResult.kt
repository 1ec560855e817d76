/*
 * Outcomes of a validation check: success, or which constraint failed.
 */
package com.valsarex.system.ui.validation

enum class ValidationResult { OK, FAIL_REQUIRE, FAIL_MIN, FAIL_MAX, FAIL_PATTERN, FAIL_VALUE }
