/*
 * Gson body that holds one user reference under the "userId" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LeadsUserDto(
    @SerializedName("userId") val userId: String
)
