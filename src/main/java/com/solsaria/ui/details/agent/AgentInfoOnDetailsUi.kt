/*
 * Pairs agent contact data with flags that decide which optional parts the details screen shows.
 */
package com.solsaria.ui.details.agent

data class AgentInfoOnDetailsUi(
        val agentInfo: AgentInfo,
        val showKnowMoreButton: Boolean,
        val showComments: Boolean
)
