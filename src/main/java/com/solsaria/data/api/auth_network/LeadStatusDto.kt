/*
 * Gson body for a lead status: an optional "id" and an optional "name".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LeadStatusDto(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
