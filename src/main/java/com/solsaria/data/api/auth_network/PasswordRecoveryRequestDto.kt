/*
 * Request body for password recovery. The Kotlin names differ from the JSON keys RecipientEmail
 * and mainLanguage, and the language defaults to "en".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PasswordRecoveryRequestDto(
    @SerializedName("RecipientEmail")
    val email: String,
    @SerializedName("mainLanguage")
    val language: String = "en"
)
