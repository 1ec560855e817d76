/*
 * Gson model saying whether creation is allowed, with an optional reason.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class CanCreateDto(
    @SerializedName("canCreate") val canCreate: Boolean,
    @SerializedName("reason") val reason: String?
)
