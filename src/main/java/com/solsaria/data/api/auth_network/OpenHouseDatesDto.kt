/*
 * Open-house window whose from and to are raw strings, kept unparsed, and either may be null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class OpenHouseDatesDto(
    @SerializedName("from") val from: String? = null,
    @SerializedName("to") val to: String? = null
)
