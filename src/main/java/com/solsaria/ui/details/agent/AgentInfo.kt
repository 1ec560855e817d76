/*
 * Holds an agent's optional contact details and reports whether every displayable field is
 * missing.
 */
package com.solsaria.ui.details.agent

import com.solsaria.data.api.dto.LocalizedTextDto

data class AgentInfo(
    val name: String? = null,
    val avatar: String? = null,
    val phone: String? = null,
    val mobile: String? = null,
    val comment: List<LocalizedTextDto>? = null,
    val agentUserId: Long? = null,
    val weChat: String? = null,
) {
    /**
     * agentUserId is not checked, so an info carrying only an id still counts as empty; empty
     * strings and empty lists count as missing.
     */
    fun isEmpty(): Boolean {
    return name.isNullOrEmpty() && avatar.isNullOrEmpty() && phone.isNullOrEmpty()
            && mobile.isNullOrEmpty() && comment.isNullOrEmpty() && weChat.isNullOrEmpty()
    }
}
