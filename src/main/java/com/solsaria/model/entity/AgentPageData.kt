/*
 * Groups agentUserId and agentInfo; searchResult and agancyInfo start null, assignable later.
 */
package com.solsaria.model.entity

data class AgentPageData(
        val agentUserId: Long,
        val agentInfo: AgentInfo,

        var searchResult: SearchResult?  = null,
        var agancyInfo: AgancyInfo? = null
    )
