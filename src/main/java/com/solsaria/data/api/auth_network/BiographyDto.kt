package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Language and description must be supplied; original is false when absent.
 */
data class BiographyDto(
    @JsonName("language") val language: String,
    @JsonName("description") val description: String,
    @JsonName("original") val original: Boolean = false
)
