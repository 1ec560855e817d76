package com.solsaria.data.api.auth_network

import com.solsaria.data.api.common_network.RegionalSettingsDto
import s4.c_2

/**
 * Only id is required. All fields are private, so other code cannot read them.
 */
data class UserProfileDto(
    @c_2("id")
    private val id: Long,
    @c_2("userId")
    private val userId: Long? = null,
    @c_2("details")
    private val details: ProfileDetailsDto? = null,
    @c_2("regionalSettings")
    private val regionalSettings: RegionalSettingsDto? = null,
    @c_2("authenticationState")
    private val authenticationState: String? = null
)
