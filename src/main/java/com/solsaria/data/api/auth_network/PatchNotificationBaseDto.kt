/*
 * Patch body that nests a PatchNotificationDto under search, next to an optional portalId. Both
 * are mutable vars.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchNotificationBaseDto(
    @SerializedName("search")
    var search: PatchNotificationDto? = null,

    @SerializedName("portalId")
    var portalId: Long? = null,
)
