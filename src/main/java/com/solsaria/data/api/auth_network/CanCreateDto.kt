package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * canCreate must be supplied; reason may be null but has no default.
 */
data class CanCreateDto(
    @JsonName("canCreate") val canCreate: Boolean,
    @JsonName("reason") val reason: String?
)
