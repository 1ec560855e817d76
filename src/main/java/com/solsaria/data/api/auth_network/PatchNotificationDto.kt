package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * notifications is a nullable list, so null and an empty list are distinct values.
 */
data class PatchNotificationDto(
    @c_2("notifications")
    var notifications: List<String>? = null,
)
