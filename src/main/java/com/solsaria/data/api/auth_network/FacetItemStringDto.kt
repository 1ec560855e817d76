package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * value is required and has no default, while name is optional and defaults to null.
 */
data class FacetItemStringDto(
    @c_2("value")
    var value: String,
    @c_2("name")
    var name: String? = null
)
