package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both ids are non-null Longs, unlike the String ids used in lead requests.
 */
data class ListingCategoryDto(
    @c_2("id") val id: Long,
    @c_2("categoryId") val categoryId: Long,
)
