package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Wraps the id in a productOffering object; the field is required.
 */
data class ProductOfferingRequestDto(
    @c_2("productOffering")
    val productOffering: ProductOfferingIdDto
)
