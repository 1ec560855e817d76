/*
 * Wraps the languages array; the list starts empty rather than null when built by default.
 */
package com.solsaria.data.api.auth_network

import com.google.gson.annotations.SerializedName

data class LanguagesResponseDto(
    @SerializedName(value = "languages")
    val languages: List<LanguagesItemDto> = listOf()
)
