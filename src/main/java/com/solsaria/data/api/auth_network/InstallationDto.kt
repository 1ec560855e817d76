/*
 * Nests an InstallationDataDto under the installation key, one level down.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class InstallationDto(
    @SerializedName("installation")
    val data: InstallationDataDto
)
