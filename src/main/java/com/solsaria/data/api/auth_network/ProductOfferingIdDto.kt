package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * productOfferingId has no default, so it must always be supplied.
 */
data class ProductOfferingIdDto(
    @c_2("productOfferingId")
    val productOfferingId: String
)
