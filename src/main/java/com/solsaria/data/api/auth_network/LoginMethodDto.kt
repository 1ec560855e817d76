/*
 * Gson model of one login method, holding its type, network type, last login date and source
 * account ID. Each value has two properties, one per JSON key casing. Gson fills only those whose
 * key is present, so the set for the other casing stays null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LoginMethodDto(
    @SerializedName("type") val type: String? = null,
    @SerializedName("networkType") val networkType: String? = null,
    @SerializedName("lastLoginDate") val lastLoginDate: String? = null,
    @SerializedName("sourceAccountId") val sourceAccountId: Int? = null,

    // Same fields under capitalized JSON keys
    @SerializedName("Type") val typeOdd: String? = null,
    @SerializedName("NetworkType") val networkTypeOdd: String? = null,
    @SerializedName("LastLoginDate") val lastLoginDateOdd: String? = null,
    @SerializedName("SourceAccountId") val sourceAccountIdOdd: Int? = null
)
