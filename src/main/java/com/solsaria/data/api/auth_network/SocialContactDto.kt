/*
 * Gson body for one social contact: its "type" and its "contact" string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class SocialContactDto(
    @SerializedName("type") val type: String,
    @SerializedName("contact") val contact: String
)
