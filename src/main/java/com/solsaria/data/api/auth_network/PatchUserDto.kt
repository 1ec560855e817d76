/*
 * Gson model of a user's editable fields, with every property nullable and defaulting to null so a
 * caller fills only the fields it wants to send.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName
import com.solsaria.data.api.common_network.RegionalSettingsDto

/**
 * Under Gson's default settings null properties are left out when serializing, so an instance
 * built with only email set yields just that key.
 */
data class PatchUserDto(
    @SerializedName("fullName") val fullName : String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("mobile") val mobile: String? = null,
    @SerializedName("avatar") val avatar: String? = null,
    @SerializedName("spokenLanguages") val spokenLanguages: List<String>? = null,
    @SerializedName("biography") val biography: List<BiographyDto>? = null,
    @SerializedName("regionalSettings") val regionalSettings: RegionalSettingsDto? = null,
    @SerializedName("id") val id: Long? = null,
    @SerializedName("isArchived") val isArchived: Boolean? = null,
    @SerializedName("isDeleted") val isDeleted: Boolean? = null
)
