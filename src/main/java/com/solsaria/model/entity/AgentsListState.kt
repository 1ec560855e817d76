/*
 * Holds AgentSearchScoringRes results plus header and paging fields; list and hasMore are fixed,
 * every other property is var.
 */
package com.solsaria.model.entity

import com.solsaria.features.agentsperlocation.domain.models.AgentSearchScoringRes

data class AgentsListState(
    val list: List<AgentSearchScoringRes>,
    var total: Int = 0,
    var title: String = "",
    var subtitle: String = "",
    var showValuationHeader: Boolean = false,
    val hasMore: Boolean = false,
    var locationId: String? = null,
)
