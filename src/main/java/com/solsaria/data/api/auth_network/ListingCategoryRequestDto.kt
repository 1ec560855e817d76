/*
 * JSON body that carries a single category id; the field is mutable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ListingCategoryRequestDto(
    @SerializedName("categoryId") var categoryId: Long,
)
