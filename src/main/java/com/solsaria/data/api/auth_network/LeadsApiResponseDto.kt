/*
 * Gson body that wraps a single lead under the "lead" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LeadsApiResponseDto(
    @SerializedName("lead") val lead: LeadDto
)
