package com.solsaria.features.estimate.data

import s4.c_2

/**
 * Only condition is non-nullable; validation and isDisabled may each be null.
 */
data class ConditionsDto (
    @c_2("when")
    val condition: ConditionValueDto,
    @c_2("validation")
    val validation: ValidationDto?,
    @c_2("disabled")
    val isDisabled: Boolean?
)
