/*
 * Gson model that links a property id to a product offering id, with its own numeric id.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ProductOfferingDto(
    @SerializedName("id")
    val id: Long? = null,

    @SerializedName("propertyId")
    val propertyId: Long? = null,

    @SerializedName("productOfferingId")
    val productOfferingId: String = ""
)
