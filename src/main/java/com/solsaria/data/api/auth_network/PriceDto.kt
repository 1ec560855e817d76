package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Sale and rent prices are kept apart from values, and every field may be null.
 */
data class PriceDto(

    @c_2("show")
    val show: Boolean? = null,

    @c_2("values")
    val values: List<PriceValueDto>? = null,

    @c_2("display")
    val display: String? = null,

    @c_2("lastChange")
    val lastChange: PriceChangeDto? = null,

    @c_2("sale")
    val sale: PriceByTypeDto? = null,

    @c_2("rent")
    val rent: PriceByTypeDto? = null
)
