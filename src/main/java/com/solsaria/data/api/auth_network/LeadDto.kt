package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * status is non-null; id and listingId are nullable but have no defaults, so they must be passed.
 */
data class LeadDto(
    @c_2("status")
    val status: LeadStatusDto,

    @c_2("id")
    val id: String?,

    @c_2("listingId")
    val listingId: String?,

    @c_2("projectId")
    val projectId: String? = null,

    @c_2("unitId")
    val unitId: String? = null
)
