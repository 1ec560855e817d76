/*
 * One facet bucket: a count for a value string, with an optional place location.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FacetItemLocationDto(
    @SerializedName("count")
    var count: Int,
    @SerializedName("value")
    var value: String,
    @SerializedName("location")
    var location: FacetLocationDto? = null
)
