package com.solsaria.data.api.common_network

import com.solsaria.data.api.auth_network.ProfileDetailsDto

import s4.c_2

/**
 * details appears both here and inside profile, and either one may be null.
 */
data class ProfilesResponseDto(
    @c_2("profile") val profile: ProfileDto? = null,
    @c_2("details") val details: ProfileDetailsDto? = null,
)
