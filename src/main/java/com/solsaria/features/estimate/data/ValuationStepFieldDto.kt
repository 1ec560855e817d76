package com.solsaria.features.estimate.data

import s4.c_2

/**
 * conditions may be null, unlike id and validation, which are non-null.
 */
data class ValuationStepFieldDto(
    @c_2("id") val id: String,
    @c_2("validation") val validation: ValidationDto,
    @c_2("conditions") val conditions: List<ConditionsDto>?,
)
