/*
 * Gson model of a profile, with numeric ids, regional settings, details, and creation and
 * last-visit dates kept as unparsed strings.
 */
package com.solsaria.data.api.common_network

import com.solsaria.data.api.auth_network.ProfileDetailsDto

import com.google.gson.annotations.SerializedName

data class ProfileDto(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("code") val code: Int? = null,
    @SerializedName("createdByAccountId") val createdByAccountId: Int? = null,
    @SerializedName("regionalSettings") val regionalSettings: RegionalSettingsDto? = null,
    @SerializedName("creationDate") val creationDate: String? = null,
    @SerializedName("lastVisitDate") val lastVisitDate: String? = null,
    @SerializedName("userId") val userId: Int? = null,
    @SerializedName("details") val details: ProfileDetailsDto? = null,
    @SerializedName("authenticationState") val authenticationState: String? = null
    )
