/*
 * Gson body for creating a profile, holding regional settings and the id of the creating portal.
 */
package com.solsaria.data.api.common_network

import com.google.gson.annotations.SerializedName

data class ProfileCreateDto(
    @SerializedName("regionalSettings") val regionalSettings: RegionalSettingsDto? = null,
    @SerializedName("createdByPortalId") val createdByPortalId: Long? = null,
)
