package com.solsaria.data.api.auth_network

import serialization.JsonName

/**
 * projectCompanies is null when absent, which differs from an empty list.
 */
data class CompaniesResponseDto(
    @JsonName("projectCompanies") val projectCompanies: List<CompanyDto>? = null
)
