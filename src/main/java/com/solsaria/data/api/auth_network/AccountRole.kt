/*
 * Gson model pairing an account id with a role string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AccountRole(
    @SerializedName("accountId") val accountId: Long,
    @SerializedName("role") val role: String
)
