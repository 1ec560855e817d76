package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * listings holds Long ids and has no default, so it must always be supplied.
 */
data class ListingsRequestDto(
    @c_2("listings") var listings: List<Long>,
)
