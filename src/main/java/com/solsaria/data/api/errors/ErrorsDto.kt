package com.solsaria.data.api.errors

import serialization.JsonKey

/**
 * Defines common structure of all API exceptions.
 * May be used with the [ApiException].
 */
data class ErrorsDto(
		@JsonKey("errors") val errors: List<ApiError>,
		@JsonKey("error") val error: String? = null,
		@JsonKey("error_description") val errorDescription: String? = null
)
