/*
 * Response envelope whose installation key holds the record; it is null when the key is absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class InstallationResponseDto(
    @SerializedName("installation")
    val installation: InstallationExternalDto? = null
)
