package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * The property is named listingClass because class is a reserved word in Kotlin.
 */
data class ListingIdDto(
    @c_2("id") val id: Long,
    @c_2("class") val listingClass: String?,
)
