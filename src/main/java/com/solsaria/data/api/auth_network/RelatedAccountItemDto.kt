/*
 * Gson model for one related-account entry.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * The Kotlin names differ from the JSON keys: relatedAccountId reads "id" and itemType reads
 * "type".
 */
data class RelatedAccountItemDto(
    @SerializedName("id") val relatedAccountId: Long,
    @SerializedName("type") val itemType: String,
    @SerializedName("context") val context: String
)
