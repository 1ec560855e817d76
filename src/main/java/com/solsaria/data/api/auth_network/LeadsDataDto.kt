/*
 * Contact details of a lead, carried as data by both lead request bodies.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Two property names differ from their JSON keys: name maps to "fullName" and phoneNumber maps to
 * "phone".
 */
data class LeadsDataDto(
    @SerializedName("fullName") val name: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phoneNumber: String? = null,
    @SerializedName("message") val message: String? = null,
)
