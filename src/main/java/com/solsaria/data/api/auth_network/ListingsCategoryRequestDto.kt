/*
 * JSON body that lists string ids under "listings", empty by default.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ListingsCategoryRequestDto(
    @SerializedName("listings") var listings: List<String> = listOf(),
)
