/*
 * JSON body that lists numeric Long ids under "listings", with no default.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ListingsRequestDto(
    @SerializedName("listings") var listings: List<Long>,
)
