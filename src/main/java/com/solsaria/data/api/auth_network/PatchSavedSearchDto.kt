/*
 * Search patch that pairs a saved flag with a notifications list. Both are mutable and start as
 * null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchSavedSearchDto(
    @SerializedName("saved")
    var saved: Boolean? = null,

    @SerializedName("notifications")
    var notifications: List<String>? = null,
)
