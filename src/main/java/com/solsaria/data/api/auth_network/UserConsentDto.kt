/*
 * Gson body for a consent, with a required "email" and a required "sourceUrl".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class UserConsentDto(
    @SerializedName("email") val email: String,
    @SerializedName("sourceUrl") val sourceUrl: String
)
