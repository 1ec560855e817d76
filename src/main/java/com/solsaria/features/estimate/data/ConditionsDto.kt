/*
 * Gson model of one conditional rule: a "when" match, optional validation rules and an optional
 * disabled flag.
 */
package com.solsaria.features.estimate.data

import com.google.gson.annotations.SerializedName

data class ConditionsDto (
    @SerializedName("when")
    val condition: ConditionValueDto,
    @SerializedName("validation")
    val validation: ValidationDto?,
    @SerializedName("disabled")
    val isDisabled: Boolean?
)
