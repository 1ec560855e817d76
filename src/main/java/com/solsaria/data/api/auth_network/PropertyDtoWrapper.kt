/*
 * Gson body that wraps a single property under the "property" key.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PropertyDtoWrapper(
    @SerializedName("property") val property: PropertyDto
)
