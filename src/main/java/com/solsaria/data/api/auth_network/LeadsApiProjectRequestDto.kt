/*
 * Gson-mapped JSON body that ties a lead's contact data to a project and, optionally, to one unit
 * within it.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * Only projectId and data have no default; portalId is a var, so it can be set after construction.
 */
data class LeadsApiProjectRequestDto(
    @SerializedName("projectId") val projectId: String,
    @SerializedName("unitId") val unitId: String? = null,
    @SerializedName("data") val data: LeadsDataDto,
    @SerializedName("formSubmitTime") val formSubmitTime: Int? = null,
    @SerializedName("portalId") var portalId: Long? = null,
)
