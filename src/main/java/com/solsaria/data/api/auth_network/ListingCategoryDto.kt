/*
 * Pairs a record id with the category id it belongs to.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ListingCategoryDto(
    @SerializedName("id") val id: Long,
    @SerializedName("categoryId") val categoryId: Long,
)
