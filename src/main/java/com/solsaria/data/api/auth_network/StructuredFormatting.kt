/*
 * Gson body with optional "main_text" and "secondary_text" fields, which are mapped to camelCase
 * properties.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class StructuredFormatting(
    @SerializedName("main_text") val mainText: String? = null,
    @SerializedName("secondary_text") val secondaryText: String? = null
)
