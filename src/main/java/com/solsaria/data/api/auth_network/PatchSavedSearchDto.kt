package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * saved is a nullable Boolean, so null is a third state beside true and false.
 */
data class PatchSavedSearchDto(
    @c_2("saved")
    var saved: Boolean? = null,

    @c_2("notifications")
    var notifications: List<String>? = null,
)
