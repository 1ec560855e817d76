package com.solsaria.features.estimate.data

import s4.c_2

/**
 * Both fields are nullable, so either may be unset.
 */
data class ConditionValueDto (
    @c_2("location.countryISO")
    val country: String?,
    @c_2("propertyType")
    val propertyType: String?
)
