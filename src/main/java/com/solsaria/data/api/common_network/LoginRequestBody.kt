/*
 * Gson request body naming an email and an account id, with version set to V2 unless a caller
 * overrides it.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class LoginRequestBody(
    @SerializedName("email")     val email: String? = null,
    @SerializedName("accountId") val accountId: String? = null,
    @SerializedName("version")   val version: String = "V2",
)
