/*
 * A Gson-mapped response that pairs one required project with optional lists of places and
 * accounts, which stay null when absent.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class ProjectResponseDto(
    @SerializedName("project")
    var project: ProjectDto,
    @SerializedName("places")
    var places: List<PlaceInfoDto>? = null,
    @SerializedName("accounts")
    var accounts: List<AccountDto>? = null,
)
