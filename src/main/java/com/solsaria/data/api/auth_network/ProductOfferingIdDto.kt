/*
 * Gson model holding only a product offering id, which ProductOfferingRequestDto wraps.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ProductOfferingIdDto(
    @SerializedName("productOfferingId")
    val productOfferingId: String
)
