package com.solsaria.data.api.auth_network

import s4.c_2

/**
 * Both fields are var and default to null, so they can be set after construction.
 */
data class PatchNotificationBaseDto(
    @c_2("search")
    var search: PatchNotificationDto? = null,

    @c_2("portalId")
    var portalId: Long? = null,
)
