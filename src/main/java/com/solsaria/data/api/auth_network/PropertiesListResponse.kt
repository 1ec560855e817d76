/*
 * Wraps the Gson-parsed properties array, which is null when the key is absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class PropertiesListResponse(
    @SerializedName("properties")
    val properties: List<PropertyDto>?
)
