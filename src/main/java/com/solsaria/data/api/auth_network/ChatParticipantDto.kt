package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Every field defaults to null, so a null participantIds differs from an empty list.
 */
data class ChatParticipantDto(
    @JsonName("acsChatParticipantId") val acsChatParticipantId: String? = null,
    @JsonName("acsChatToken") val acsChatToken: AcsChatTokenDto? = null,
    @JsonName("fullName") val fullName: String? = null,
    @JsonName("participantIds") val participantIds: List<Long>? = null
)
