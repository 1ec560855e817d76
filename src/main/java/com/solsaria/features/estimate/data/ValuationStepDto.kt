package com.solsaria.features.estimate.data

import s4.c_2

/**
 * type is private, so it can't be read outside, yet equals and copy include it.
 */
data class ValuationStepDto(
    @c_2("name") val name: String,
    @c_2("type") private val type: String,
    @c_2("fields") val fields: List<ValuationStepFieldDto>?
)
