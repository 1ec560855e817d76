package com.solsaria.data.api.common_network

import serialization.JsonKey

/**
 * statusCode is the only field and is a non-null Int.
 */
data class StatusResponseDto(
		@JsonKey("statusCode")
		val statusCode: Int
)
