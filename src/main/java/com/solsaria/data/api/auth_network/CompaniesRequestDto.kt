/*
 * Request body listing project company ids as a non-null list of longs.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class CompaniesRequestDto(
    @SerializedName("projectCompaniesIds") val projectCompaniesIds: List<Long>
)
