package com.solsaria.data.api.errors

import com.google.gson.annotations.SerializedName

/**
 * Defines common structure of all API exceptions.
 * May be used with the [ApiException].
 */
data class ErrorsDto(
		@SerializedName("errors") val errors: List<ApiError>,
		@SerializedName("error") val error: String? = null,
		@SerializedName("error_description") val errorDescription: String? = null
)
