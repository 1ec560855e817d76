/*
 * Holds the string lists under the capitalized PropertyAmenity and SubType keys, each null when
 * absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FilterableReposResponseDto(
    @SerializedName("PropertyAmenity")
    val propertyAmenity: List<String>? = null,
    @SerializedName("SubType")
    val subType: List<String>? = null
)
