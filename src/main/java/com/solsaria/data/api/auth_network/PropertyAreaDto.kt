/*
 * Living and land areas of a property, with a single unit string beside both values.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PropertyAreaDto(
    @SerializedName("living") val living: Double? = null,
    @SerializedName("land") val land: Double? = null,
    @SerializedName("unit") val unit: String? = null
)
