/*
 * Holds one valuation step field parsed by Gson: its id, its validation and an optional conditions
 * list.
 */
package com.solsaria.features.estimate.data

import com.google.gson.annotations.SerializedName

data class ValuationStepFieldDto(
    @SerializedName("id") val id: String,
    @SerializedName("validation") val validation: ValidationDto,
    @SerializedName("conditions") val conditions: List<ConditionsDto>?,
)
