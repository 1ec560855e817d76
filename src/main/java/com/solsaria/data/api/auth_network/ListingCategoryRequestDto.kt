package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * categoryId is a var, so a single instance can be reused with a changed category.
 */
data class ListingCategoryRequestDto(
    @c_2("categoryId") var categoryId: Long,
)
