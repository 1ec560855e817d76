/*
 * Holds the country and property type taken from a condition's JSON "when" object; either may be
 * absent.
 */
package com.solsaria.features.estimate.data

import com.google.gson.annotations.SerializedName

data class ConditionValueDto (
    @SerializedName("location.countryISO")
    val country: String?,
    @SerializedName("propertyType")
    val propertyType: String?
)
