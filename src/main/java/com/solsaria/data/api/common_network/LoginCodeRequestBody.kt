/*
 * Gson request body that carries an email and a code, plus acr_values and returnUrl fields; every
 * field defaults to null.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class LoginCodeRequestBody(
    @SerializedName("email")      val email: String?      = null,
    @SerializedName("code")       val code: String?       = null,
    @SerializedName("acr_values") val acrValues: String?  = null,
    @SerializedName("returnUrl")  val returnUrl: String?  = null,
)
