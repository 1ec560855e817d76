/*
 * Lead payload nesting a user object and a data object.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * portalId and formSubmitTime are optional, defaulting to null.
 */
data class AgentLeadsApiRequestDto(
    @SerializedName("user")
    val user: LeadsUserDto,
    @SerializedName("data")
    val data: LeadsDataDto,
    @SerializedName("portalId")
    val portalId: Long? = null,
    @SerializedName("formSubmitTime")
    val formSubmitTime: Int? = null
)
