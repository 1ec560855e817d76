package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * projectCompaniesIds must be supplied and non-null, though it may be empty.
 */
data class CompaniesRequestDto(
    @JsonName("projectCompaniesIds") val projectCompaniesIds: List<Long>
)
