/*
 * Request body that nests a ProductOfferingIdDto under the JSON key productOffering.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ProductOfferingRequestDto(
    @SerializedName("productOffering")
    val productOffering: ProductOfferingIdDto
)
