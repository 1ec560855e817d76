/*
 * Push-token payload serialized as pushToken; platform defaults to "Fcm" when not given.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class InstallationDataDto(
    @SerializedName("pushToken")
    val token: String,
    @SerializedName("platform")
    val platform: String = "Fcm"
)
