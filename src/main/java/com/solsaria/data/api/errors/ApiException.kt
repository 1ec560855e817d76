package com.solsaria.data.api.errors

import java.io.IOException

/**
 * Defines exception that may be thrown by application API service.
 * This exception is thrown for HTTP status codes from 400 to 500, except 401.
 *
 * @property message Human-readable exception message
 * @property httpCode HTTP status code
 * @property httpBody HTTP response body
 * @property apiErrors The list of errors deserialized from HTTP response body
 */
class ApiException(override val message: String,
				   val httpCode: Int,
				   val httpBody: String? = null,
				   val apiErrors: List<ApiError> = emptyList()
) : IOException(message)
