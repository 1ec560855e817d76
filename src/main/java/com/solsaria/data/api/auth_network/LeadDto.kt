/*
 * Gson model of a lead in which only status is non-null. The id key maps onto leadId, and the
 * listing, project, unit and original listing ids are nullable strings. The last three default to
 * null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LeadDto(
    @SerializedName("status")
    val status: LeadStatusDto,

    @SerializedName("id")
    val leadId: String?,

    @SerializedName("listingId")
    val listingId: String?,

    @SerializedName("projectId")
    val projectId: String? = null,

    @SerializedName("unitId")
    val unitId: String? = null,

    @SerializedName("originalListingId")
    val originalListingId: String? = null
)
