/*
 * Scoring result for one agent: ids, suggestion flags, metrics and score.
 */
package com.solsaria.features.agentsperlocation.domain.models

import com.solsaria.model.entity.Account
import com.solsaria.model.entity.AgentInfo

/**
 * account, user and agency are var, so they can be set after the object is built.
 */
data class AgentSearchScoringRes(
    val agentAccountId: Int?,
    val topAccountId: Int?,
    val userId: Int?,
    val isSuggested: Boolean?,
    val isPreviouslySuggested: Boolean?,
    val metrics: List<AgentScoringMetric>?,
    val score: Double?,
    var account: Account?,
    var user: AgentInfo?,
    var agency: Account?,
)
