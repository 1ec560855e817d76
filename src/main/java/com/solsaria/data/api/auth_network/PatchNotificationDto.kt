/*
 * Notification settings as a list of strings, which is null and mutable by default.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchNotificationDto(
    @SerializedName("notifications")
    var notifications: List<String>? = null,
)
