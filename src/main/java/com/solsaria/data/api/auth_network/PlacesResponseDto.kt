/*
 * Gson body that holds a list of places under the "places" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PlacesResponseDto(
    @SerializedName("places") val places: List<PlaceInfoDto> = emptyList()
)
