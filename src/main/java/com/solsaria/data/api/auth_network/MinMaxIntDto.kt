/*
 * Integer range whose min and max are both optional. A null end leaves that side unset.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class MinMaxIntDto(
    @SerializedName("min") val min: Int? = null,
    @SerializedName("max") val max: Int? = null
)
