/*
 * Gson wrapper for a "repository" array; a missing key gives an empty list.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class RepositoryResponseDto(
    @SerializedName("repository") var repository: List<RepositoryItemDto> = emptyList()
)
