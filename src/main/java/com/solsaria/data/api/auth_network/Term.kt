/*
 * Gson body for one term: its integer "offset" and its string "value".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class Term(
    @SerializedName("offset") val offset: Int,
    @SerializedName("value") val value: String
)
