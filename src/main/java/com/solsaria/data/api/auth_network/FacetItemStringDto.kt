/*
 * A string facet entry: a value and an optional name.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class FacetItemStringDto(
    @SerializedName("value")
    var value: String,
    @SerializedName("name")
    var name: String? = null
)
