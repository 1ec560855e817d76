/*
 * Gson response holding a profile plus a separate top-level details object, either of which may be
 * absent.
 */
package com.solsaria.data.api.common_network

import com.solsaria.data.api.auth_network.ProfileDetailsDto

import com.google.gson.annotations.SerializedName

data class ProfilesResponseDto(
    @SerializedName("profile") val profile: ProfileDto? = null,
    @SerializedName("details") val details: ProfileDetailsDto? = null,
)
