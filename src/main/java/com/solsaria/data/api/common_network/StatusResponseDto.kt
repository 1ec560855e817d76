/*
 * Carries a single integer status code parsed from a JSON response.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class StatusResponseDto(
		@SerializedName("statusCode")
		val statusCode: Int
)
