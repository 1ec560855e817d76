/*
 * Gson holder for three optional hot-water attributes, each a RepoValueDto read from its
 * same-named key and defaulting to null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class HotWaterDto(
    @SerializedName(value = "hotWaterDevice")
    val hotWaterDevice: RepoValueDto? = null,

    @SerializedName(value = "hotWaterAccess")
    val hotWaterAccess: RepoValueDto? = null,

    @SerializedName(value = "wasteWater")
    val wasteWater: RepoValueDto? = null
)
