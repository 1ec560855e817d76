/*
 * Energy rating given as a grade, a numeric value and a rating type; all three are required.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class EnergyRatingDto(
    @SerializedName("grade")
    val grade: String,

    @SerializedName("value")
    val value: Int,

    @SerializedName("ratingType")
    val ratingType: String
)
