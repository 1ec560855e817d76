/*
 * Gson adapter that reads content either as a bare JSON string or as a JSON object. Writing is not
 * supported.
 */
package com.solsaria.features.contentful.data

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

class ContentAdapter(private val gson: Gson) : TypeAdapter<WrappedContentDto>() {
    override fun read(jsonReader: JsonReader): WrappedContentDto {
        return when (jsonReader.peek()) {
            // A plain string becomes a WrappedContentDto with only its second field set. For
            // example, "hello" gives WrappedContentDto(null, "hello").
            JsonToken.STRING -> {
                WrappedContentDto(null, jsonReader.nextString())
            }
            JsonToken.BEGIN_OBJECT -> {
                gson.fromJson(jsonReader, WrappedContentDto::class.java)
            }
            else -> {
                // Numbers, arrays, booleans and null all fail here.
                throw RuntimeException("Expected object or string, not ${jsonReader.peek()}")
            }
        }
    }

    override fun write(jsonWriter: JsonWriter?, value: WrappedContentDto?) {
        throw RuntimeException("Not implemented")
    }
}
