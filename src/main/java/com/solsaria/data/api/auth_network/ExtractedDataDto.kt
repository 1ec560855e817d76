/*
 * Groups extracted items by category, one list per category, each filled by Gson from the JSON key
 * of the same name.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * A missing key keeps the empty default, but an explicit JSON null sets the list to null.
 */
data class ExtractedDataDto(
    @SerializedName("proximities")
    val proximities: List<ExtractedItemDto>? = emptyList(),
    @SerializedName("amenities")
    val amenities: List<ExtractedItemDto>? = emptyList(),
    @SerializedName("views")
    val views: List<ExtractedItemDto>? = emptyList(),
    @SerializedName("orientations")
    val orientations: List<ExtractedItemDto>? = emptyList()
)
