/*
 * Pairs an agent account id with a user id; either may be null.
 */
package com.solsaria.features.agentsperlocation.domain.models

data class AgentId (
    val agentAccountId: Int?,
    val userId: Int?,
)
