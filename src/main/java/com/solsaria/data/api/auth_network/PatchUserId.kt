/*
 * Gson body carrying only a nullable user id under key id.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchUserId(
    @SerializedName("id") val id: Long? = null
)
