package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Only the living range exists here. It stays null unless set.
 */
data class ReqAreaFilterDto(
    @c_2("living") val living: MinMaxFloatDto? = null
)
