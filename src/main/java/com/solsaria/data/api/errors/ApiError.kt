package com.solsaria.data.api.errors

/**
 * Defines common structure of all API exceptions.
 * May be used with the [ApiException].
 */
data class ApiError(

		/** Human readable error message. */
		val message: String,

		/** Human readable error description. */
		val description: String? = null,

		/** Error code. */
		val code: String? = null,

		/** Fields validation errors map */
		val fields: Map<String, String>? = null,

		val developerMessage: String? = null,

		val source: String? = null,

		val exception: ExceptionDto? = null
)
