/*
 * Pairs an agent's account id with a user id, both possibly null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class AgentIdDto(
    @SerializedName("agentAccountId")
    val agentAccountId: Int?,
    @SerializedName("userId")
    val userId: Int?
)
