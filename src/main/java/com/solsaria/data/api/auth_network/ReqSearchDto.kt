/*
 * Describes a search request body: optional filters, currency id and portal id, all nullable.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ReqSearchDto(
    @SerializedName("filters") var filters: ReqFiltersDto? = null,
    @SerializedName("currencyId") var currencyId: String? = null,
    @SerializedName("portalId") var portalId: Long? = null
)
