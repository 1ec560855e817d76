package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Holds exactly one InstallationDataDto, which is required and non-null here.
 */
data class InstallationDto(
    @c_2("installation")
    val installation: InstallationDataDto
)
