/*
 * Gson body that holds a list of accounts under the "accounts" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AccountsResponseDto(
    @SerializedName("accounts") val accounts: List<AccountDto> = emptyList()
)
