/*
 * Request body listing place ids sent under the key googlePlaceIds.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PlacesRequestDto (
    @SerializedName("googlePlaceIds")
    var googlePlaceIds: List<String>? = null
)
