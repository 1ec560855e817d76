/*
 * Gson model that pairs an id under "from" with a type string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class RelationDto(
    @SerializedName("from") val from: Long,
    @SerializedName("type") val type: String
)
