/*
 * Gson request body that wraps the profile to create under the "profile" key.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class ProfileCreateRequestDto(
    @SerializedName("profile") val profile: ProfileCreateDto
)
