/*
 * Holds a text with its language code and a Boolean read from the JSON key original.
 */
package com.solsaria.data.api.dto

import com.google.gson.annotations.SerializedName

data class LocalizedTextDto(
	@SerializedName(value = "language") val language: String,
	@SerializedName(value = "text") val text: String,
	@SerializedName(value = "original") val isOriginal: Boolean
)
