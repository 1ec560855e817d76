/*
 * Groups the bedroom, bathroom and room counts, each as a MinMaxIntDto range with optional bounds.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class NumberOfFilterDto(
    @SerializedName("bedrooms") val bedrooms: MinMaxIntDto,
    @SerializedName("bathrooms") val bathrooms: MinMaxIntDto,
    @SerializedName("rooms") val rooms: MinMaxIntDto
)
