/*
 * Builds an ApiError from a JSON object by walking its entries in order and copying recognised
 * keys into local values. Single values go through the Gson context using the nested TypeToken
 * classes, while the fields and field keys both fill one map of field name to message. Keys not
 * listed in the when are ignored.
 */
package com.solsaria.data.api.errors

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import com.google.gson.reflect.TypeToken

class ApiErrorDeserializer : JsonDeserializer<ApiError> {

	override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ApiError {
		// Fails at once without input or a context, since every nested value is read through the
		// context.
		if (json == null || context == null) {
			throw JsonParseException("Configure Gson in GsonProvider.")
		}

		val fieldErrors = mutableMapOf<String, String>()
		// Stays Error when the payload has no message key, and is also what a field key picks up
		// if it comes before message.
		var status = "Error"
		var description: String? = null
		var developerMessage: String? = null
		var code: String? = null
		var source: String? = null
		var exception: ExceptionDto? = null

		// asJsonObject throws if the element is not a JSON object, so an array or primitive
		// payload fails here.
		with(json.asJsonObject.entrySet()) {
			forEach { (key, value) ->
				when (key) {
					"message" -> status = context.deserialize(value, MessageType().type)
					"description" -> description = context.deserialize(value, DescriptionType().type)
					"fields" -> value.asJsonObject.entrySet().forEach { (fieldName, message) ->
						fieldErrors[fieldName] = message.asString
					}
					"field" -> {
						// A single field error takes the message read so far
						val field = context.deserialize<String>(value, FieldType().type)
						fieldErrors[field] = status
					}
					"developerMessage" -> {
						developerMessage = context.deserialize(value, DeveloperMessageType().type)
					}
					"source" -> {
						source = context.deserialize(value, SourceType().type)
					}
					"exception" -> {
						exception = context.deserialize(value, ExceptionType().type)
					}
					"code" -> {
						code = context.deserialize(value, CodeType().type)
					}
				}
			}
		}

		// fields is always a copied map, empty rather than null when no field errors were found.
		return ApiError(
				message = status,
				description = description,
				code = code,
				fields = fieldErrors.toMap(),
				developerMessage = developerMessage,
				source = source,
				exception = exception
		)

	}

	class MessageType : TypeToken<String>()

	class DescriptionType : TypeToken<String>()

	class FieldType : TypeToken<String>()

	class DeveloperMessageType : TypeToken<String>()

	class SourceType : TypeToken<String>()

	class ExceptionType : TypeToken<ExceptionDto>()

	class CodeType : TypeToken<String>()

}
