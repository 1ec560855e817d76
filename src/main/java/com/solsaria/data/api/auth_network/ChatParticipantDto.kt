/*
 * Gson model of a chat participant with four nullable fields: an id string, a nested token object,
 * a full name and numeric participant ids.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ChatParticipantDto(
    @SerializedName("acsChatParticipantId") val acsChatParticipantId: String? = null,
    @SerializedName("acsChatToken") val acsChatToken: AcsChatTokenDto? = null,
    @SerializedName("fullName") val fullName: String? = null,
    @SerializedName("participantIds") val participantIds: List<Long>? = null
)
