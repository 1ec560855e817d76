/*
 * Wraps the string list under the filterableAmenities key, which stays null when the key is
 * absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FilterableAmenitiesResponseDto(
    @SerializedName("filterableAmenities")
    val filterableAmenities: List<String>? = null
)
