/*
 * Gson holder for three optional heating attributes, each a RepoValueDto read from its same-named
 * key and defaulting to null.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class HeatingDto(
    @SerializedName(value = "heatingDevice")
    val heatingDevice: RepoValueDto? = null,

    @SerializedName(value = "heatingAccess")
    val heatingAccess: RepoValueDto? = null,
    
    @SerializedName(value = "heatingType")
    val heatingType: RepoValueDto? = null,
)
