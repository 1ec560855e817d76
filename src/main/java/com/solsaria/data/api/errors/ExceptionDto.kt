package com.solsaria.data.api.errors

import serialization.JsonFieldName

/**
 * Error payload; message is required, while source and type may be absent.
 */
data class ExceptionDto(
    @field:JsonFieldName("message") val message: String,
    @field:JsonFieldName("source") val source: String? = null,
    @field:JsonFieldName("type") val type: String? = null,
)
