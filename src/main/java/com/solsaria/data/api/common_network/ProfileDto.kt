package com.solsaria.data.api.common_network

import com.solsaria.data.api.auth_network.ProfileDetailsDto

import s4.c_2

/**
 * The ids here are Int, while LoginResultDto.userId is Long, so values above 2147483647 cannot be
 * held.
 */
data class ProfileDto(
    @c_2("id") val id: Int? = null,
    @c_2("code") val code: Int? = null,
    @c_2("createdByAccountId") val createdByAccountId: Int? = null,
    @c_2("regionalSettings") val regionalSettings: RegionalSettingsDto? = null,
    @c_2("creationDate") val creationDate: String? = null,
    @c_2("lastVisitDate") val lastVisitDate: String? = null,
    @c_2("userId") val userId: Int? = null,
    @c_2("details") val details: ProfileDetailsDto? = null,
    @c_2("authenticationState") val authenticationState: String? = null
    )
