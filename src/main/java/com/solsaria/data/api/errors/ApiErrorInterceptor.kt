/*
 * Turns HTTP error responses into an ApiException thrown from the OkHttp chain. It parses the body
 * as ErrorsDto to collect ApiError entries and pick the message.
 */
package com.solsaria.data.api.errors

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.solsaria.utilities.eventdispatcher.EventDispatcher
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

class ApiErrorInterceptor @Inject constructor(
		private val gson: Gson,
		private val eventDispatcher: EventDispatcher
) : Interceptor {


	override fun intercept(chain: Interceptor.Chain): Response {
		val request = chain.request()
		val response = chain.proceed(request)
		val httpCode = response.code

		if (httpCode == 401) {
			// Unauthorized responses are passed on unchanged
			return response
		}

		// The range is inclusive, so 400 and 500 both throw while 501 and above pass through.
		if (httpCode !in 400..500) {
			return response
		}
		// string() consumes the body, which then reaches callers only inside the thrown exception.
		val body = response.body?.string()

		throwApiException(httpCode, body)
	}

	private fun throwApiException(code: Int, body: String?): Nothing {
		val apiErrors = mutableListOf<ApiError>()
		val message = try {
			val errors = body?.let {
				gson.fromJson(body, ErrorsDto::class.java)
			}

			errors?.errors?.let { apiErrors.addAll(it) }
			errors?.error?.let { apiErrors.add(ApiError(it, errors.errorDescription)) }
			// Falls back to Error: Http code 404 when no entry parsed, and the catch gives HTTP
			// code: 404 for invalid JSON.
			apiErrors.firstOrNull()?.message ?: "Error: Http code $code"
		} catch (e: JsonSyntaxException) {
			"HTTP code: $code"
		}

		throw ApiException(message, code, body, apiErrors)
	}
}
