/*
 * Pairs the bedrooms and bathrooms ranges, each read as a MinMaxFloatDto.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FloorsFilterDto(
    @SerializedName("bedrooms")
    val bedrooms: MinMaxFloatDto,
    @SerializedName("bathrooms")
    val bathrooms: MinMaxFloatDto
)
