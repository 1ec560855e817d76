package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The annotated names here are PascalCase, and both lists default to null.
 */
data class FilterableReposResponseDto(
    @c_2("PropertyAmenity")
    val propertyAmenity: List<String>? = null,
    @c_2("SubType")
    val subType: List<String>? = null
)
