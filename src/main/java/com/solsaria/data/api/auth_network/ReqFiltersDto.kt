package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * `listings` has no default, so every instance must be given one.
 */
data class ReqFiltersDto(
    @c_2("listings") var listings: ReqListingsFilterDto
)
