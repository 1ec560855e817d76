/*
 * Maps a token response with snake_case JSON keys, such as access_token and expires_in, onto
 * Kotlin properties.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

/**
 * Only accessToken has no default; every other field may be absent and then stays null.
 */
data class TokenDataDto(
		@SerializedName("id_token")
		val idToken: String? = null,
		@SerializedName("access_token")
		val accessToken: String,
		@SerializedName("expires_in")
		val expiresIn: Long? = null,
		@SerializedName("token_type")
		val type: String? = null,
		@SerializedName("scope")
		val scope: String? = null,
		@SerializedName("refresh_token")
		val refreshToken: String? = null
)
