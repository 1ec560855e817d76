package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * count and value are required and have no defaults, but location may be null.
 */
data class FacetItemLocationDto(
    @c_2("count")
    var count: Int,
    @c_2("value")
    var value: String,
    @c_2("location")
    var location: FacetLocationDto? = null
)
