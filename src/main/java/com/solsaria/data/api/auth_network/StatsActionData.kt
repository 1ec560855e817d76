package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

/**
 * One tracked action: what was done, by which profile, from which app and address, and on which
 * object (a listing, a lead, an agent).
 */
data class StatsActionData(
    @SerializedName("action") val action: String,
    @SerializedName("profileId") val profileId: String? = null,
    @SerializedName("source") val source: String? = null,
    @SerializedName("ipAddress") val ipAddress: String? = null,
    @SerializedName("objectId") val objectId: String? = null,
    @SerializedName("listingId") val listingId: String? = null,
    @SerializedName("leadId") val leadId: String? = null,
    @SerializedName("searchId") val searchId: String? = null,
    @SerializedName("categoryId") val categoryId: String? = null,
    @SerializedName("value") val value: StatsValueDto? = null
)
