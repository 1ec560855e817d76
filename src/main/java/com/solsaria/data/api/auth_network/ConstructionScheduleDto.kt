package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Both dates stay raw strings here; no date parsing happens in this class.
 */
data class ConstructionScheduleDto(
    @JsonName("startDate") val startDate: String? = null,
    @JsonName("releaseDate") val releaseDate: String? = null
)
