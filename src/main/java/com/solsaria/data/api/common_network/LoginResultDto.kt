/*
 * Gson model of a login result, holding a user id, return URL, archived flag and code, each of
 * which may be absent.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class LoginResultDto(
    @SerializedName("userId")     val userId: Long? = null,
    @SerializedName("returnUrl")  val returnUrl: String? = null,
    @SerializedName("isArchived") val isArchived: Boolean? = null,
    @SerializedName("code")       val code: String? = null,
)
