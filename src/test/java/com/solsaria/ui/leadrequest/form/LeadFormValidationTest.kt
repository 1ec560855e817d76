/*
 * Drives one validation state machine for an email field through a scripted sequence of inputs and
 * validate calls, recording each result the controller is asked to show, then checks that list and
 * the field's final validity.
 */
package com.solsaria.ui.leadrequest.form

import android.util.Patterns
import com.valsarex.system.ui.validation.ValidationFieldStateMachine
import com.valsarex.system.ui.validation.ValidationResult
import com.valsarex.system.ui.validation.ValidationState
import com.valsarex.system.ui.validation.Validator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The lead form's email field: quiet while typed, checked when editing ends, then live until valid. */
@RunWith(RobolectricTestRunner::class)
class LeadFormValidationTest {

    @Test
    fun emailErrorShowsAfterEditingAndFollowsTheInputUntilValid() {
        val shown = mutableListOf<ValidationResult>()
        val field = ValidationFieldStateMachine(object : ValidationFieldStateMachine.Controller {
            override val validator = Validator(required = true, max = 256, pattern = Patterns.EMAIL_ADDRESS)
            override fun showValidationState(validationState: ValidationState) { shown += validationState.validationResult }
        })
        // Nothing is shown yet: before the first validate a typed value is only taken in, so the
        // first recorded result is the FAIL_PATTERN from the next line.
        field.inputValue("ann@")
        field.validate()
        field.inputValue("")
        field.inputValue("ann@example.com")
        // Once the field reached OK it goes quiet again, so this bad value adds nothing until the
        // validate on the next line reports FAIL_PATTERN.
        field.inputValue("x")
        field.validate()
        assertEquals(listOf(ValidationResult.FAIL_PATTERN, ValidationResult.FAIL_REQUIRE, ValidationResult.OK,
            ValidationResult.FAIL_PATTERN), shown)
        assertFalse(field.isValid)
    }
}
