package com.solsaria.data.api.auth_network

import com.solsaria.data.api.dto.LocalizedTextDto
import s4.c_2

/**
 * Carries sale and rent prices like PriceDto, but has no show flag or values.
 */
data class PriceProjectDto(

    @c_2("sale")
    val sale: PriceByTypeDto? = null,

    @c_2("rent")
    val rent: PriceByTypeDto? = null,

    @c_2("automaticDisplay")
    val automaticDisplay: List<LocalizedTextDto>? = null
)
