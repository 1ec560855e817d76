package com.solsaria.data.api.common_network

import s4.c_2

/**
 * createdByPortalId is a Long here, while ProfileDto holds its ids as Int.
 */
data class ProfileCreateDto(
    @c_2("regionalSettings") val regionalSettings: RegionalSettingsDto? = null,
    @c_2("createdByPortalId") val createdByPortalId: Long? = null,
)
