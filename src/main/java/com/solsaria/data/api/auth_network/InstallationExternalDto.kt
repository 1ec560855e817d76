/*
 * Gson model of an installation record read from a response: its id, push token, platform, user
 * and profile ids, status, and creation and update dates kept as raw strings. Every field is
 * nullable with a null default, so a missing key stays null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class InstallationExternalDto(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("pushToken")
    val pushToken: String? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("userId")
    val userId: Int? = null,
    @SerializedName("createdByProfileId")
    val createdByProfileId: Int? = null,
    @SerializedName("updatedByProfileId")
    val updatedByProfileId: Int? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("creationDate")
    val creationDate: String? = null,
    @SerializedName("updateDate")
    val updateDate: String? = null
)
