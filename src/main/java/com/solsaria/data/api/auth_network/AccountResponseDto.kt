/*
 * Gson body that wraps a single account under the "account" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AccountResponseDto(
    @SerializedName("account") val account: AccountDto
)
