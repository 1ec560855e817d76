package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * installation may be null, so callers must handle a response without it.
 */
data class InstallationResponseDto(
    @c_2("installation")
    val installation: InstallationExternalDto? = null
)
