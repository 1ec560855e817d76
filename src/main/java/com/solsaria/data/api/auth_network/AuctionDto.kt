package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * JSON key "value" maps to isPresent; an absent key decodes to null.
 */
data class AuctionDto(
    @JsonName("date") val date: String? = null,
    @JsonName("value") val isPresent: Boolean? = null
)
