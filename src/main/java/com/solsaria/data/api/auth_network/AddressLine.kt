/*
 * One address part: its long name plus the types describing it.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AddressLine(
    @SerializedName("long_name")
    val longName: String? = null,
    @SerializedName("types")
    val types: List<String>? = null,
)
