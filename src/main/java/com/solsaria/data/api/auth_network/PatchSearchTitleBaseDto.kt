/*
 * Gson-mapped request body pairing a search title object with a portal id.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PatchSearchTitleBaseDto(
    @SerializedName("search") var search: PatchSearchTitleDto? = null,
    @SerializedName("portalId") var portalId: Long? = null
)
