package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * Every field defaults to null; year is numeric while status and quarter are RepoValueDto.
 */
data class ConstructionDto(
    @JsonName("status") val status: RepoValueDto? = null,
    @JsonName("endDate") val endDate: String? = null,
    @JsonName("year") val year: Int? = null,
    @JsonName("quarter") val quarter: RepoValueDto? = null
)
