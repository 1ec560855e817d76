/*
 * Identifies the listing that a lead concerns.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * listingId is read and written under the JSON key "id"; originalId is optional.
 */
data class LeadsListingDto(
    @SerializedName("id") val listingId: String,
    @SerializedName("originalId") val originalId: String? = null,
)
