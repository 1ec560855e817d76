/*
 * Holds an error body that Gson fills from the "message", "source" and "type" JSON fields, with
 * the last two optional.
 */
package com.solsaria.data.api.errors

import com.google.gson.annotations.SerializedName

data class ExceptionDto(
    @field:SerializedName("message") val message: String,
    @field:SerializedName("source") val source: String? = null,
    @field:SerializedName("type") val type: String? = null,
)
