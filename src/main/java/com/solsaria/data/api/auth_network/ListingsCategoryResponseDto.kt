/*
 * Gson body that holds a list of listing categories under the "categories" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ListingsCategoryResponseDto(
    @SerializedName("categories") val categories: List<ListingCategoryDto> = emptyList()
)
