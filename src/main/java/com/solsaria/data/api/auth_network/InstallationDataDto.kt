package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * platform defaults to "Fcm", so callers need only supply pushToken.
 */
data class InstallationDataDto(
    @c_2("pushToken")
    val pushToken: String,
    @c_2("platform")
    val platform: String = "Fcm"
)
