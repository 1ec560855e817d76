/*
 * Agent profile where every field but fullName and aboutText is var; allLangs and socialContacts
 * default empty, hasGlobalAgentLebel false, other optionals null.
 */
package com.solsaria.model.entity

data class AgentInfo(
    val fullName: String,
    var avatarUrl: String?,
    val aboutText: List<LocalizedText>,
    var spokenLanguages: List<String>,
    var email: String?,
    var phone: String?,
    var mobile: String?,
    var allLangs: Map<String, String> = emptyMap(),
    var socialContacts: List<ScoialContact> = emptyList(),
    var jobTitle: String? = null,
    var accountId : Long? = null,
    var hasGlobalAgentLebel : Boolean = false,
    var weChat : String? = null
)
