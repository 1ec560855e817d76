package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * id is required. originalId defaults to null when it is not given.
 */
data class LeadsListingDto(
    @c_2("id") val id: String,
    @c_2("originalId") val originalId: String? = null,
)
