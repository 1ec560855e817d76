/*
 * Gson model of one continent: its id and the cultures listed under it.
 */
package com.solsaria.features.localepicker

import com.google.gson.annotations.SerializedName

data class ContinentDto(
    @SerializedName("continent_id")
    val continentId: String,

    @SerializedName("cultures")
    val cultures: List<CultureDto>
)
