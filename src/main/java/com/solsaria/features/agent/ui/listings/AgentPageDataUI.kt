/*
 * Holds an agent's id and info, plus the optional search result the listings fragment renders.
 */
package com.solsaria.features.agent.ui.listings

import com.solsaria.model.entity.AgancyInfo
import com.solsaria.model.entity.AgentInfo

data class AgentPageDataUI(
    val agentUserId: Long,
    val agentInfo: AgentInfo,
    var searchResult: SearchResultUI? = null,
    private var agancyInfo: AgancyInfo? = null,
)
