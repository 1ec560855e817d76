/*
 * Gson model of a counted list of resource items under number and items.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PicturesDto(
    @SerializedName("number") val number: Int,
    @SerializedName("items") val items: List<ResourceItemDto>
)
