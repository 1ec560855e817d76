/*
 * Response wrapper whose nullable list holds the returned project companies.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class CompaniesResponseDto(
    @SerializedName("projectCompanies") val projectCompanies: List<CompanyDto>? = null
)
