/*
 * Pairs an account id, held as Int, with a role string.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AccountRoleDto(
    @SerializedName("accountId") val accountId: Int,
    @SerializedName("role") val role: String
)
