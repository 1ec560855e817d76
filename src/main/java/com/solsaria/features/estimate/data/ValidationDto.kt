package com.solsaria.features.estimate.data

import s4.c_2

/**
 * Only required has a default; every other field must be passed, even as null.
 */
data class ValidationDto (
    @c_2("required")
    val required: Boolean? = null,
    @c_2("oneOf")
    val oneOf: List<String>?,
    @c_2("anyOf")
    val anyOf: List<String>?,
    @c_2("maxLength")
    val maxLength: Int?,
    @c_2("min")
    val min: Float?,
    @c_2("max")
    val max: Float?,
    @c_2("step")
    val step: Float?
)
