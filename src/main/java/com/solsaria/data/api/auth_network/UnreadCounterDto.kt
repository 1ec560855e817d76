package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * The number of unread conversations.
 */
data class UnreadCounterDto(
    @SerializedName("count") val count: Int? = null
)
