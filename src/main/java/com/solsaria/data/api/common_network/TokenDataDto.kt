package com.solsaria.data.api.common_network

import serialization.JsonKey

/**
 * Only accessToken is non-null; the ID token, expiry, type, scope and refresh token may all be
 * null.
 */
data class TokenDataDto(
		@JsonKey("id_token")
		val idToken: String? = null,
		@JsonKey("access_token")
		val accessToken: String,
		@JsonKey("expires_in")
		val expiresIn: Long? = null,
		@JsonKey("token_type")
		val type: String? = null,
		@JsonKey("scope")
		val scope: String? = null,
		@JsonKey("refresh_token")
		val refreshToken: String? = null
)
