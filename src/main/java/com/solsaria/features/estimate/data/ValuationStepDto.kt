/*
 * Holds one valuation step parsed by Gson: name, type and an optional list of fields.
 */
package com.solsaria.features.estimate.data

import com.google.gson.annotations.SerializedName

data class ValuationStepDto(
    @SerializedName("name") val name: String,
    @SerializedName("type") private val type: String,
    @SerializedName("fields") val fields: List<ValuationStepFieldDto>?
)
