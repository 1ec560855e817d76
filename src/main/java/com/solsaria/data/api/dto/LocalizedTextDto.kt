package com.solsaria.data.api.dto

import serialization.JsonKey

/**
 * All three fields are non-null, including the isOriginal flag.
 */
data class LocalizedTextDto(
	@JsonKey(value = "language") val language: String,
	@JsonKey(value = "text") val text: String,
	@JsonKey(value = "original") val isOriginal: Boolean
)
