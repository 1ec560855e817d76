package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * The body of one stats upload: every action goes in one request.
 */
data class ActionsList(
    @SerializedName("actions") val actions: List<StatsActionData>
)
