/*
 * Top-level request filter that wraps the listings filter under the key "listings".
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ReqFiltersDto(
    @SerializedName("listings") var listings: ReqListingsFilterDto
)
