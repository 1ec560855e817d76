/*
 * Gson model of a field's validation rules: required flag, allowed values through oneOf or anyOf,
 * text length limit, and numeric min, max and step; each rule may be absent.
 */
package com.solsaria.features.estimate.data

import com.google.gson.annotations.SerializedName

data class ValidationDto (
    @SerializedName("required")
    val required: Boolean? = null,
    @SerializedName("oneOf")
    val oneOf: List<String>?,
    @SerializedName("anyOf")
    val anyOf: List<String>?,
    @SerializedName("maxLength")
    val maxLength: Int?,
    @SerializedName("min")
    val min: Float?,
    @SerializedName("max")
    val max: Float?,
    @SerializedName("step")
    val step: Float?
)
