package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Only productOfferingId is non-null; id and propertyId default to null.
 */
data class ProductOfferingDto(
    @c_2("id")
    val id: Long? = null,

    @c_2("propertyId")
    val propertyId: Long? = null,

    @c_2("productOfferingId")
    val productOfferingId: String = ""
)
