/*
 * Gson writes the private id list under the JSON key "accounts".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AccountsRequestDto(
    @SerializedName("accounts") private var accountIds: List<Long>
)
