/*
 * One listing id with its class, mapped from the JSON key "class".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * listingClass is nullable but has no default, so callers must pass it explicitly.
 */
data class ListingIdDto(
    @SerializedName("id") val id: Long,
    @SerializedName("class") val listingClass: String?,
)
